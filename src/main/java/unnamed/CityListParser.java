/*
 * Collects cityid and cityname pairs from data.list into cities, skipping everything unless data
 * is a map holding a list under list. Values are cast straight to String, so each must be a string
 * or absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListParser extends BaseParser{
	public ArrayList<City> cities = new ArrayList<City>();
	
	private City parseCity(HashMap<String, Object> map){
		City city = new City();
		city.cityId = (String)map.get("cityid");
		city.cityName = (String)map.get("cityname");
		return city;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void parse(HashMap<String, Object> map) {
		if(map.containsKey("data")&&(map.get("data") instanceof HashMap)){
			HashMap<String,Object> dataMap = (HashMap<String,Object>)map.get("data");
			// An empty data map is treated the same as a missing one.
			if(dataMap!=null && dataMap.size()>=1 &&
					dataMap.containsKey("list") && dataMap.get("list") instanceof ArrayList ){
				ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>)dataMap.get("list");
				for(int i=0;i<data.size();i++){
					City city=parseCity(data.get(i));
					if(city!=null){
						cities.add(city);
					}
				}
			}
		}
		
	}
}
