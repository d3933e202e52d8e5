/*
 * Builds a TicketPage from data.list and data.count. Each list entry goes through parseTicket,
 * which nests parseProduct for its product map, and the result is added to ticketPage.tickets;
 * count fills the paging fields. list and count are optional and read independently, and tickets
 * accumulate across repeated parse calls on one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketListParser extends BaseParser{
    public TicketPage ticketPage = new TicketPage();

    /**
     * Most fields are cast straight to String, so a non-string value throws ClassCastException;
     * status is the only one read through JsonUtils.get, with an empty-string default.
     */
    private Ticket parseTicket(HashMap<String,Object> map){
        Ticket ticket = new Ticket();
        ticket.id = (String)map.get("tickid");
        ticket.uid=(String)map.get("uid");
        ticket.productId=(String)map.get("productid");
        ticket.orderId=(String)map.get("orderid");
        ticket.number=(String)map.get("number");
        ticket.password=(String)map.get("password");
        ticket.useTime = (String)map.get("usetime");
        ticket.status=JsonUtils.get(map.get("status"),"");
        ticket.multis=(String)map.get("mutis");
        ticket.periodDate=(String)map.get("perioddate");

        // product
        if (map.containsKey("product") && (map.get("product") instanceof HashMap)) {
            HashMap<String, Object> proMap = (HashMap<String, Object>) map
                    .get("product");
            ticket.product = parseProduct(proMap);
        }
        return ticket;
    }

    /**
     * String.valueOf never yields null here. A missing id, name, flag, img, intro or type becomes
     * the text "null" rather than a null field, while the seller fields pass a (String) null
     * default.
     */
    private Product parseProduct(HashMap<String,Object> map){
        Product product = new Product();
        product.id = String.valueOf(map.get("id"));
        // favorite must be a Boolean or absent; any other type throws ClassCastException.
        product.favorite = (Boolean)map.get("favorite");
        product.name = String.valueOf(map.get("name"));
        product.flag = String.valueOf(map.get("flag"));
        product.price = JsonUtils.get(map.get("price"), 99999.00d);
        product.nowPrice = JsonUtils.get(map.get("nowprice"), 99999.00d);
        product.img = String.valueOf(map.get("img"));
        product.intro = String.valueOf(map.get("intro"));
      

        product.sellerName = JsonUtils.get(map.get("sellername"), (String) null);
        product.sellerPhone = JsonUtils.get(map.get("sellerphone"), (String) null);
        product.sellerAddress = JsonUtils.get(map.get("selleraddress"), (String) null);

        // type
        product.type = String.valueOf(map.get("type"));
        // time_remain
        product.timeRemain=JsonUtils.get(map.get("time_remain"), 0L);
        // distance
        product.gDistance = JsonUtils.get(map.get("gdistance"), "0");
        // surplus
        product.surplus = JsonUtils.get(map.get("surplus"), 0);
        product.isCountdown = JsonUtils.get(map.get("is_countdown"), "0");
        return product;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parse(HashMap<String, Object> map) {
        if(map.containsKey("data")&&(map.get("data") instanceof HashMap)) {
            HashMap<String, Object> dataMap = (HashMap<String, Object>) map.get("data");
            if (dataMap != null && dataMap.size() >= 1){
                // The list is read only when it is an ArrayList; otherwise tickets keeps whatever
                // it already holds.
                if(dataMap.containsKey("list") && (dataMap.get("list") instanceof ArrayList)){
                    ArrayList<HashMap<String, Object>> listMaps = (ArrayList<HashMap<String, Object>>)dataMap.get("list");
                    for (int i=0;i<listMaps.size();i++){
                        Ticket ticket = parseTicket(listMaps.get(i));
                        if(ticket != null){
                            this.ticketPage.tickets.add(ticket);
                        }
                    }
                }

                if(dataMap.containsKey("count") && (dataMap.get("count") instanceof HashMap)){
                    HashMap<String,Object> countMap = (HashMap<String,Object>)dataMap.get("count");
                    // total accepts an Integer or a numeric string such as "40", which parses to
                    // 40; null or other text throws NumberFormatException.
                    if(countMap.get("total") instanceof Integer){
                        this.ticketPage.total=(Integer)countMap.get("total");
                    }else{
                        this.ticketPage.total=Integer.parseInt((String)countMap.get("total"));
                    }
                    // The remaining count values are cast with no defaults: each must be an
                    // Integer, and paged a Boolean, or a ClassCastException is thrown.
                    this.ticketPage.perPage=(Integer)countMap.get("perpage");
                    this.ticketPage.pageAll=(Integer)countMap.get("pageall");
                    this.ticketPage.pageNow=(Integer)countMap.get("pagenow");
                    this.ticketPage.paged=(Boolean)countMap.get("paged");
                }
            }
        }
    }
}
