package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import yqf.YqfADException;
import yqf.org.json.JSONArray;
import yqf.org.json.JSONObject;

public class ApiResponseTest {
	private static JSONObject response() throws JsonException {
		return new JSONObject().c("appkey", "k").c("code", "0").c("message", "ok").c("size", 2);
	}

	private static JSONObject campaign() throws JsonException {
		return new JSONObject().c("campaignId", "1").c("campaignName", "n").c("clickUrl", "c").c("imageUrl", "i");
	}

	@Test
	public void responseWithCampaignsParses() throws Exception {
		JSONArray result = new JSONArray().a(campaign()).a(campaign());
		new ApiResponse(response().c("result", result));
		assertEquals(2, AdCampaign.parseCampaigns(result).size());
	}

	@Test
	public void campaignMissingFieldThrowsWithJsonText() throws Exception {
		JSONArray result = new JSONArray().a(campaign()).a(new JSONObject().c("campaignId", "2"));
		try {
			new ApiResponse(response().c("result", result));
			fail();
		} catch (YqfADException e) {
			assertTrue(e.getMessage().endsWith(":{\"campaignId\":\"2\"}"));
		}
	}

	@Test
	public void responseMissingFieldThrowsWithJsonText() throws Exception {
		try {
			new ApiResponse(new JSONObject().c("appkey", "k"));
			fail();
		} catch (YqfADException e) {
			assertTrue(e.getMessage().endsWith(":{\"appkey\":\"k\"}"));
		}
	}

	@Test(expected = YqfADException.class)
	public void resultItemNotObjectThrows() throws Exception {
		AdCampaign.parseCampaigns(new JSONArray().a("x"));
	}

	@Test
	public void nullResultIsNotParsed() throws Exception {
		new ApiResponse(response());
	}
}
