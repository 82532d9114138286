package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import yqf.YqfADException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A data class representing Ad Campagin
 */
public final class AdCampaign implements Serializable {
	private static final long serialVersionUID = 1L;
	private AdCampaign(JSONObject json) throws YqfADException {
		// A JSONException while reading these four fields is rethrown as YqfADException with the
		// JSON text appended.
		try {
		    json.getString("campaignId");
		    json.getString("campaignName");
		    json.getString("clickUrl");
		    json.getString("imageUrl");
		} catch (JSONException jsone) {
			throw new YqfADException(jsone.getMessage() + ":" +
			        json.toString(), jsone);
		}
	}

	public static List parseCampaigns(JSONArray json) throws YqfADException{
		// The first element that fails aborts the whole list.
		try {
			List campaigns = new ArrayList();
			for (int i = 0; i < json.length(); i++) {
				campaigns.add( new AdCampaign(json.getJSONObject(i)));
			}
			return campaigns;
		} catch (JSONException jsone) {
			throw new YqfADException(jsone);
		}
	}
	
}
