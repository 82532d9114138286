package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import yqf.YqfADException;
import yqf.org.json.JSONArray;
import yqf.org.json.JSONObject;

/**
 * A data class representing Ad Campagin
 */
public final class AdCampaign implements Serializable {
	private static final long serialVersionUID = 1L;
	private AdCampaign(JSONObject json) throws YqfADException {
		// A JsonException while reading these four fields is rethrown as YqfADException with the
		// JSON text appended.
		try {
		    json.g("campaignId");
		    json.g("campaignName");
		    json.g("clickUrl");
		    json.g("imageUrl");
		} catch (JsonException jsone) {
			throw new YqfADException(jsone.getMessage() + ":" +
			        json.toString(), jsone);
		}
	}

	public static List parseCampaigns(JSONArray json) throws YqfADException{
		// The first element that fails aborts the whole list.
		try {
			List tweets = new ArrayList();
			for (int i = 0; i < json.a(); i++) {
				tweets.add( new AdCampaign(json.c(i)));
			}
			return tweets;
		} catch (JsonException jsone) {
			throw new YqfADException(jsone);
		}
	}
	
}
