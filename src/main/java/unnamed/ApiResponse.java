package unnamed;

import java.io.Serializable;

import yqf.YqfADException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A data class representing the basic elements of an ad response
 */
public final class ApiResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public ApiResponse(){}
	public ApiResponse(JSONObject json) throws YqfADException {
        // A JSONException is rethrown with the JSON text appended, while campaign errors from
        // "result" propagate unchanged. "result" is parsed only when isNull returns false.
        try{
            json.getString("appkey");
            json.getString("code");
            json.getString("message");
            json.getInt("size");
            boolean isnull = json.isNull("result");
            if(!isnull){
                JSONArray result = json.getJSONArray("result");
                AdCampaign.parseCampaigns(result);
            }
        }catch (JSONException jsone) {
            throw new YqfADException(jsone.getMessage() + ":" +
                    json.toString(), jsone);
        }
    }
}
