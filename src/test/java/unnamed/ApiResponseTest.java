/*
 * Checks that ApiResponse and AdCampaign reject JSON with missing fields. response() gives the
 * top-level fields and campaign() one complete campaign. A missing field makes the ApiResponse
 * constructor throw YqfADException, whose message ends with the JSON text of the incomplete
 * object. The result array is only parsed when it is present.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import yqf.YqfADException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseTest {
	private static JSONObject response() throws JSONException {
		return new JSONObject().put("appkey", "k").put("code", "0").put("message", "ok").put("size", 2);
	}

	private static JSONObject campaign() throws JSONException {
		return new JSONObject().put("campaignId", "1").put("campaignName", "n").put("clickUrl", "c").put("imageUrl", "i");
	}

	@Test
	public void responseWithCampaignsParses() throws Exception {
		JSONArray result = new JSONArray().put(campaign()).put(campaign());
		new ApiResponse(response().put("result", result));
		assertEquals(2, AdCampaign.parseCampaigns(result).size());
	}

	@Test
	public void campaignMissingFieldThrowsWithJsonText() throws Exception {
		JSONArray result = new JSONArray().put(campaign()).put(new JSONObject().put("campaignId", "2"));
		try {
			new ApiResponse(response().put("result", result));
			fail();
		} catch (YqfADException e) {
			// The message ends with the incomplete campaign alone, not the whole response.
			assertTrue(e.getMessage().endsWith(":{\"campaignId\":\"2\"}"));
		}
	}

	@Test
	public void responseMissingFieldThrowsWithJsonText() throws Exception {
		try {
			new ApiResponse(new JSONObject().put("appkey", "k"));
			fail();
		} catch (YqfADException e) {
			assertTrue(e.getMessage().endsWith(":{\"appkey\":\"k\"}"));
		}
	}

	@Test(expected = YqfADException.class)
	public void resultItemNotObjectThrows() throws Exception {
		// A string where a campaign object is expected also throws.
		AdCampaign.parseCampaigns(new JSONArray().put("x"));
	}

	@Test
	public void nullResultIsNotParsed() throws Exception {
		// With no result key the constructor succeeds and parses no campaigns.
		new ApiResponse(response());
	}
}
