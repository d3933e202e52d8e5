/*
 * Reads one ticket from the data map into ticket, including display attributes from attrs.dsp and
 * an optional nested product. parseTicket drives the two other helpers: parseAttr for each dsp
 * entry and parseProduct for the product map. ticket stays null unless data is a non-empty map,
 * and each successful parse replaces it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TicketDetailParser extends BaseParser implements Serializable {
    public Ticket ticket;

    private Ticket parseTicket(HashMap<String, Object> map) {
        Ticket ticket = new Ticket();
        ticket.id = JsonUtils.get(map.get("tickid"), (String) null);
        ticket.uid = JsonUtils.get(map.get("uid"), "0");
        ticket.productId = JsonUtils.get(map.get("productid"), (String) null);
        ticket.orderId = JsonUtils.get(map.get("orderid"), (String) null);
        ticket.number = JsonUtils.get(map.get("number"), (String) null);
        ticket.password = JsonUtils.get(map.get("password"), (String) null);
        ticket.useTime = JsonUtils.get(map.get("usetime"), (String) null);
        ticket.status = JsonUtils.get(map.get("status"), (String) null);
        ticket.multis = JsonUtils.get(map.get("mutis"), (String) null);
        // attrs
        if (map.containsKey("attrs") && (map.get("attrs") instanceof HashMap)) {
            HashMap<String, Object> attrsMap = (HashMap<String, Object>) map
                    .get("attrs");
            if (attrsMap.containsKey("dsp")
                    && (attrsMap.get("dsp") instanceof ArrayList)) {
                ArrayList<HashMap<String, Object>> listMaps = (ArrayList<HashMap<String, Object>>) attrsMap
                        .get("dsp");
                for (int i = 0; i < listMaps.size(); i++) {
                    SpecAttr spec = parseAttr(listMaps.get(i));
                    if (spec != null) {
                        ticket.attrs.add(spec);
                    }
                }
            }
        }

        // product keeps Ticket's initial value when the key is absent or is not a map.
        if (map.containsKey("product") && (map.get("product") instanceof HashMap)) {
            HashMap<String, Object> proMap = (HashMap<String, Object>) map.get("product");
            ticket.product = parseProduct(proMap);
        }
        return ticket;
    }

    private Product parseProduct(HashMap<String, Object> map) {
        Product product = new Product();
        product.id = JsonUtils.get(map.get("id"), (String) null);
        product.name = JsonUtils.get(map.get("name"), "");
        product.nowPrice = JsonUtils.get(map.get("nowprice"), 99999.00);
        product.overTime = JsonUtils.get(map.get("overtime"), 0L);
        product.timeRemain = JsonUtils.get(map.get("time_remain"), 0L);
        return product;
    }

    /**
     * Reads only name and price, unlike the goods attribute parser. String.valueOf turns a numeric
     * or string price into text for Double.parseDouble, so 12 becomes 12.0 and "12.5" becomes
     * 12.5, while non-numeric text throws NumberFormatException.
     */
    private SpecAttr parseAttr(HashMap<String, Object> map) {
        SpecAttr attr = new SpecAttr();
        attr.name = (String) map.get("name");

        if (map.get("price") != null) {
            attr.price = Double.parseDouble(String.valueOf(map.get("price")));
        }
        return attr;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parse(HashMap<String, Object> map) {
        if (map.containsKey("data") && (map.get("data") instanceof HashMap)) {
            HashMap<String,Object> dataMap = (HashMap<String,Object>)map.get("data");
            // An empty data map is treated as no ticket.
            if(dataMap!=null && dataMap.size()>=1){
                this.ticket =parseTicket(dataMap);
            }
        }
    }
}
