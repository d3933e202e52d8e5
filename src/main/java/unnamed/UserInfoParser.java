/*
 * Reads one user's qq, phone and two settings straight from the data map into user, which stays
 * null unless data is a non-empty map. The settings come from flat keys whose names contain dots,
 * such as register.closemail. Each is looked up as one whole string, not as a path into nested
 * maps.
 */
package unnamed;

import java.util.HashMap;

public class UserInfoParser extends BaseParser{
	public UserInfo user ;

    private UserInfo parseUser(HashMap<String,Object> map){
        UserInfo user = new UserInfo();
        user.qq = (String)map.get("qq");
        user.phone=(String)map.get("phone");
        user.closeMail=JsonUtils.get(map.get("register.closemail"), true);
        user.cartOpen=JsonUtils.get(map.get("default_cart.open"), false);
        return user;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parse(HashMap<String, Object> map) {
        if(map.containsKey("data")&&(map.get("data") instanceof HashMap)){
            HashMap<String,Object> dataMap = (HashMap<String,Object>)map.get("data");
            if(dataMap!=null && dataMap.size()>=1){
                user = parseUser(dataMap);
            }
        }
    }
}
