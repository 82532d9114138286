package unnamed;

import java.io.Serializable;

import yqf.YqfADException;
import yqf.org.json.JSONArray;
import yqf.org.json.JSONObject;

/**
 * A data class representing the basic elements of an ad response
 */
public final class ApiResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public ApiResponse(){}
	public ApiResponse(JSONObject json) throws YqfADException {
        // A JsonException is rethrown with the JSON text appended, while campaign errors from
        // "result" propagate unchanged. "result" is parsed only when i returns false.
        try{
            json.g("appkey");
            json.g("code");
            json.g("message");
            json.d("size");
            boolean isnull = json.i("result");
            if(!isnull){
                JSONArray result = json.e("result");
                AdCampaign.parseCampaigns(result);
            }
        }catch (JsonException jsone) {
            throw new YqfADException(jsone.getMessage() + ":" +
                    json.toString(), jsone);
        }
    }
}
