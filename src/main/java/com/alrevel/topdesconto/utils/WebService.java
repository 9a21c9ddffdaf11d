/*
 * Wraps the HTTP calls an app makes to a deals web service. GET calls fetch entries, categories,
 * regions, brands, entry details and votes, and register or unregister the device. Form-encoded
 * POSTs cover account and device-token actions, and a multipart POST uploads a discount. Most GET
 * helpers build a query URL, send it through getWSResult and parse the body with Gson, returning
 * null when any step throws. The POST helpers go through post and return an object built from
 * "error" on failure. All instances share one static OkHttpClient and connection pool, set up by
 * the first constructor call; uploadImage builds its own Apache HttpClient on each call instead.
 */
package com.alrevel.topdesconto.utils;

import com.google.gson.Gson;
import com.alrevel.topdesconto.objects.WsBrandHolder;
import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.objects.WsEntry;
import com.alrevel.topdesconto.objects.WsResult;
import com.alrevel.topdesconto.objects.WsTokenResult;
import com.alrevel.topdesconto.objects.WsVote;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MIME;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class WebService {
    /**
     * Content type for every text part of the multipart upload, so string fields are sent as UTF-8
     * plain text.
     */
    public static final ContentType APPLICATION_TEXT = ContentType.create("text/plain", MIME.UTF8_CHARSET);

    /**
     * The register, token, kill-token and upload endpoints sit under the action path; device calls
     * use the device path.
     */
    public static final String WS_MAIN_URL         = "http://deals.example/";
    public static final String WS_ACTION_URL       = "http://deals.example/webservice/";
    public static final String WS_DEVICE_URL       = "http://deals.example/device/";
    public static final String WS_REGISTER_URL     = "http://deals.example/webservice/NewAccount?lang=pt";
    public static final String WS_TOKEN_URL        = "http://deals.example/webservice/RequestDeviceToken";
    public static final String WS_KILL_TOKEN_URL   = "http://deals.example/webservice/KillDeviceToken";
    public static final String WS_UPLOAD_DISCOUNT_URL = "http://deals.example/webservice/uploadDiscount";

    /**
     * Sent as the version query parameter by getEntries, getCategories, getRegions and getBrands;
     * registerDevice sends its own fixed value instead.
     */
    final int version = 1;
    final String serviceTag = "WEBSERVICE";

    /**
     * Static, so every WebService instance reuses one client; it is created lazily by the
     * constructor and nothing here resets it.
     */
    private static OkHttpClient httpClient;
    static ConnectionPool connectionPool;

    public WebService() {
        // Only the first instance constructed sets up the client, so these timeouts are applied
        // once per process and later instances skip the block.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            httpClient.setConnectTimeout(5, TimeUnit.SECONDS);
            httpClient.setReadTimeout(10, TimeUnit.SECONDS);

            if (connectionPool == null) {
                // In OkHttp 2 these arguments mean at most 3 idle connections, each kept alive for
                // 3000 ms.
                connectionPool = new ConnectionPool(3, 3000L);
            }
            httpClient.setConnectionPool(connectionPool);
        }
    }

    public WsResult getEntries(int page, int max, int categoryId, int districtId, int regionId, String filter) {
        WsResult oRet = null;
        String sResult;
        // categoryId is added only when positive, so 0 or a negative id drops the category filter,
        // while district, region and sort are always sent. Example: page=2, max=10, categoryId=0,
        // districtId=5, regionId=1, filter "recent" gives
        // List?page=2&max=10&district=5&region=1&sort=recent&version=1. Values are inserted
        // without URL-encoding, so filter must already be query-safe.
        String upString = WS_ACTION_URL + "List?page=" + page +
                "&max=" + max +
                ((categoryId > 0)?"&category="+categoryId:"") +
                "&district=" + districtId +
                "&region=" + regionId +
                "&sort=" + filter+
                "&version=" + version;
        try {
            sResult = getWSResult(upString);
            // On a network failure getWSResult returns "-1", and Gson's default mapping throws
            // when it expects an object but gets a number, so the catch leaves oRet null.
            oRet = new Gson().fromJson(sResult, WsResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oRet;
    }

    public WsCategory[] getCategories() {
        WsCategory[] oRet = null;
        String sResult;
        try {
            // The query starts with "&" right after "?", giving categories?&version=1.
            String upString = WS_ACTION_URL + "categories?&version=" + version;
            sResult = getWSResult(upString);
            // The server must return a JSON array here; any network or parse failure returns null.
            oRet = new Gson().fromJson(sResult, WsCategory[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oRet;
    }

    public WsDistrict[] getRegions() {
        WsDistrict[] oRet = null;
        String sResult;
        try {
            String upString = WS_ACTION_URL + "regions?&version=" + version;
            sResult = getWSResult(upString);
            // Region data is parsed into WsDistrict elements.
            oRet = new Gson().fromJson(sResult, WsDistrict[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oRet;
    }

    public WsEntry getEntryDetail(int iDetailId) {
		WsEntry oRet = null;
        String sResult;
        try {
            // The id goes in as a path segment, and unlike the list calls no version parameter is
            // sent.
            String upString = WS_ACTION_URL + "detail/id/" + iDetailId;
			sResult = getWSResult(upString);
			oRet = new Gson().fromJson(sResult, WsEntry.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oRet;
    }

    public WsBrandHolder getBrands() {
		WsBrandHolder oRet = null;
        String sResult;
        try {
            String upString = WS_ACTION_URL + "brands?&version=" + version;
			sResult = getWSResult(upString);
			// Brands arrive wrapped in one holder object rather than a bare array.
			oRet = new Gson().fromJson(sResult, WsBrandHolder.class);
        } catch (Exception e) {
			e.printStackTrace();
        }
		return oRet;
	}

    // Returns the first non-loopback IPv4 address of this device, or null.
    public String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are scanned in the order the platform enumerates
            // them, so on a device with several networks that order decides the result. IPv6
            // addresses are skipped, and a SocketException also yields null.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) { return inetAddress.getHostAddress(); }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    public void registerDevice(String iAndroidId, int districtId, int regionId) {
		// Sends type 1 and its own version string "1.2" rather than the version field, and inserts
		// the device id unencoded.
		String url = WS_DEVICE_URL +
            "register?deviceId=" + iAndroidId +
            "&type=1" +
            "&district=" + districtId +
            "&region=" + regionId +
            "&version=1.2";
        // The response body is discarded, so callers cannot tell whether registration succeeded.
        getWSResult(url);
    }

    public void UnregisterDevice(String iAndroidId) {
		String url = WS_DEVICE_URL +
            "Unregister?deviceId=" + iAndroidId;
        // Works like registerDevice: the response is ignored.
        getWSResult(url);
    }

    /**
     * Synchronous: execute blocks the calling thread until the body is read or a timeout hits (5 s
     * connect, 10 s read). It returns "-1" if anything throws, and a non-200 response still
     * returns its body text.
     */
    public String getWSResult(String url){
		String str = "-1";
		try {
            Request request = new Request.Builder()
                .url(url)
                .build();
            Response response = httpClient.newCall(request).execute();
            // string() reads the whole body into memory.
            str = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public String post(String url, String params) {
        // IOException leaves the empty string. Other exceptions propagate, for example the
        // IllegalArgumentException Request.Builder throws for an invalid URL, so callers need
        // their own catch.
        String resultString = "";
        Response response;

        try {
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");

            // params is sent exactly as given, so it must already be form-encoded.
            RequestBody body = RequestBody.create(mediaType, params);
            Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

            response = httpClient.newCall(request).execute();
            resultString = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultString;
    }

    public WsCallResult Register(String firstName, String lastName, String username, String pass, String cpass, String email, String profile) {
        WsCallResult oRet;
        String resultString;

        try {
            // Each value is URL-encoded in UTF-8, so characters such as & or = in a name or
            // password cannot split the form. The encoded profile is appended directly after the
            // letter u.
            String postBody = "RegisterForm[firstName]=" +
                URLEncoder.encode(firstName, "UTF-8") +
                "&RegisterForm[lastName]=" + URLEncoder.encode(lastName, "UTF-8") +
                "&RegisterForm[username]=" + URLEncoder.encode(username, "UTF-8") +
                "&RegisterForm[password]=" + URLEncoder.encode(pass, "UTF-8") +
                "&RegisterForm[cpassword]=" + URLEncoder.encode(cpass, "UTF-8") +
                "&RegisterForm[email]=" + URLEncoder.encode(email, "UTF-8") +
                "&RegisterForm[profileType]=u" + URLEncoder.encode(profile, "UTF-8");

            resultString = post(WS_REGISTER_URL, postBody);
            // If post returned an empty string after an IOException, Gson returns null instead of
            // throwing, so this method can return null as well as the "error" object.
            oRet = new Gson().fromJson(resultString, WsCallResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while encoding, posting or parsing give the caller an object made from
            // "error" instead of null.
            oRet = new WsCallResult("error");
        }
        return oRet;
    }

    public WsTokenResult requestDeviceToken(String user, String pass, String deviceId) {
        WsTokenResult oRet;
        String resultString;

        try {
            String postBody = "username=" + URLEncoder.encode(user, "UTF-8") +
                "&password=" + URLEncoder.encode(pass, "UTF-8") +
                "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8");
            resultString = post(WS_TOKEN_URL, postBody);
            // As in Register, an empty response parses to null instead of reaching this catch.
            oRet = new Gson().fromJson(resultString, WsTokenResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            oRet = new WsTokenResult("error");
        }
        return oRet;
    }

    public WsCallResult killDeviceToken(String user, String token, String deviceId) {
        WsCallResult oRet;
        String resultString;

        try {
            // Same flow as requestDeviceToken, but it sends the token in place of the password.
            String postBody = "username=" + URLEncoder.encode(user, "UTF-8") +
                "&token=" + URLEncoder.encode(token, "UTF-8") +
                "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8");
            resultString = post(WS_KILL_TOKEN_URL, postBody);
            oRet = new Gson().fromJson(resultString, WsCallResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            oRet = new WsCallResult("error");
        }

        return oRet;
    }

	public WsVote giveVote(int userVote, int DiscountId, String deviceId) {
        // The pairs are rendered by UrlPair.getUrlParams and appended after "?".
        UrlPair pars = new UrlPair();
        pars.addPair("userVote", userVote);
        pars.addPair("deviceId", deviceId);
        pars.addPair("discountId", DiscountId);

        String upString = WS_ACTION_URL + "GiveVote?" + pars.getUrlParams();
        // A network failure returns "-1", which makes the parse below throw, so the method returns
        // null.
        String sResult = getWSResult(upString);
        WsVote oRet;

        try {
            oRet = new Gson().fromJson(sResult, WsVote.class);
        } catch (Exception e) {
            oRet = null;
            e.printStackTrace();
        }

        return oRet;
    }

    public void requestToken(String username, String password, String deviceId) {
        try {
            // Posts the credentials to a separate getDeviceToken endpoint and discards the
            // response.
            post("http://deals.example/webservice/getDeviceToken",
                    "username=" + URLEncoder.encode(username, "UTF-8") +
                    "&password=" + URLEncoder.encode(password, "UTF-8") +
                    "&deviceId=" + URLEncoder.encode(deviceId, "UTF-8")
            );
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Builds a multipart form with Apache HttpClient, so the shared OkHttp timeouts and pool do
	 * not apply. Returns the leading block of body text on HTTP 200, the reason phrase on other
	 * statuses, or the empty string if anything throws.
	 */
	public String uploadImage(
        String iUsername,
        String iDeviceId,
        String iToken,
        String iTitle,
        String iDescription,
        String iFile,
		String iBrand,
		int CreateBrand,
        int region,
		int categoryId,
        String startsAt,
        String endsAt,
        String link
    ) {
		String sRet = "";

        try {
            HttpPost postRequest = new HttpPost(WS_UPLOAD_DISCOUNT_URL);
            HttpClient httpclient = new DefaultHttpClient();

            MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();

            // Browser-compatible mode with a UTF-8 charset, so the image part's file name is
            // written in the style browsers use.
            entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
            entityBuilder.setCharset(Charset.forName("UTF-8"));

            entityBuilder.addPart("deviceId", new StringBody(iDeviceId, APPLICATION_TEXT));
            // String.valueOf turns a null username into the text "null", while null in other text
            // parts throws and gives "".
            entityBuilder.addPart("username", new StringBody(String.valueOf(iUsername), APPLICATION_TEXT));
            entityBuilder.addPart("token", new StringBody(iToken, APPLICATION_TEXT));

            // An empty string marks an optional field as absent: image, link, start and end are
            // added only when non-empty. A null in any of them throws NullPointerException, which
            // the catch turns into "".
            if (!iFile.equals("")) {
                File file = new File(iFile);
                FileBody fileBody = new FileBody(file);
                entityBuilder.addPart("Discount[image]", fileBody);
            }

            entityBuilder.addPart("Discount[title]", new StringBody(iTitle, APPLICATION_TEXT));
            entityBuilder.addPart("brand", new StringBody(iBrand, APPLICATION_TEXT));

            if (!link.equals("")) {
                entityBuilder.addPart("Discount[link]", new StringBody(link, APPLICATION_TEXT));
            }

            entityBuilder.addPart("createBrand", new StringBody(String.valueOf(CreateBrand), APPLICATION_TEXT));
            entityBuilder.addPart("region", new StringBody(String.valueOf(region), APPLICATION_TEXT));

            // Here 0 is still sent and only negative ids omit the category, unlike getEntries,
            // which sends only positive ids. Example: -1 omits the part, 0 sends "0".
            if (categoryId >= 0) {
                entityBuilder.addPart("Discount[categoryId]", new StringBody(String.valueOf(categoryId), APPLICATION_TEXT));
            }

            entityBuilder.addPart("Discount[smallDescription]", new StringBody(iDescription, APPLICATION_TEXT));
            // The same text fills both the short and the full description.
            entityBuilder.addPart("Discount[description]", new StringBody(iDescription, APPLICATION_TEXT));

            if (!startsAt.equals("")) {
                entityBuilder.addPart("Discount[startsAt]", new StringBody(startsAt, APPLICATION_TEXT));
            }

            if (!endsAt.equals("")) {
                entityBuilder.addPart("Discount[endsAt]", new StringBody(endsAt, APPLICATION_TEXT));
            }

            HttpEntity en = entityBuilder.build();
            postRequest.setEntity(en);

            HttpResponse body = httpclient.execute(postRequest);
            HttpEntity entity = body.getEntity();

            InputStream instream = entity.getContent();

            BufferedReader r = new BufferedReader(new InputStreamReader(instream, HTTP.UTF_8));

            // The reader is opened before the status check but used only on 200.
            if (body.getStatusLine().getStatusCode() == HttpStatus.SC_OK ) {
                StringBuilder total = new StringBuilder();
                String line = "";

                // Read until end of stream or the first empty line
                while((line = r.readLine()) != null) {
                    // Reading stops at the first empty line, so a body "ok\n\nmore" gives "ok".
                    // Lines are joined without separators, so "a\nb" becomes "ab".
                    if (line.length() == 0)
                        break;
                       total.append(line);
                }

                r.close();
                instream.close();

                sRet = total.toString();
            }
            else {
                sRet = body.getStatusLine().getReasonPhrase();
            }
            // Reached only when nothing above threw; it shuts down the connection manager of this
            // call's own client.
            httpclient.getConnectionManager().shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sRet;
    }
}
