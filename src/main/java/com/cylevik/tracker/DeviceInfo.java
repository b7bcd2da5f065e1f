/*
 * Gathers device, network, locale and app details and joins them into a query-string URL that is
 * handed to a ReferrerCallback. send reads the time, event code, network type and app version on
 * the calling thread, and picks a user-agent source by API level and context type. It then runs an
 * AsyncTask: the background step fetches the advertising id, and onPostExecute builds the URL on
 * the main thread. The static fields userAgent and advertisingId are shared by every call, and
 * each send overwrites them.
 */
package com.cylevik.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;

public class DeviceInfo {

    /**
     * Starts as a partial browser string and is replaced by each send, so the URL uses whatever
     * value is current when sendRequest runs.
     */
    protected static String userAgent = "Mozilla/5.0 (Linux; Android 4.4;";
    /**
     * Set only on the off-main-thread path of getWebViewUserAgent.
     */
    private static String webViewUserAgent;
    /**
     * Written on the AsyncTask background thread and read again in sendRequest on the main thread.
     */
    static String advertisingId;

    /**
     * Returns null when there is no active network, "wifi" for Wi-Fi, and otherwise the subtype
     * name; a null makes send leave out the carrier parameter.
     */
    private static String getNetworkType(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context
            .CONNECTIVITY_SERVICE);
        NetworkInfo ni = connManager.getActiveNetworkInfo();
        return ni == null ? null : ni.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : ni
            .getSubtypeName();
    }

    /**
     * eventType must be non-null because its code is read at once; nothing is returned, and when
     * listener is null the URL is built and then dropped.
     */
    static void send(final Context context, final String appId, final String baseUrl, EventType eventType, RequestParams params,
                     ReferrerCallback listener) {
        // Each request delivers its result to the listener and eventType passed with it.
        // Pattern uses the device's default time zone; the same formatter also stamps
        // time_purchased later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd_HH:mm:ss");
        // Taken before the asynchronous id lookup, so time_sent can be earlier than time_purchased
        // for the same request.
        final String timeSent = sdf.format(new Date());
        final int code = eventType.code;
        final String carrier = getNetworkType(context);
        final String mkVersion = getAppVersion(context);
        // Activity contexts on KitKat or later get the WebView string on the UI thread; below
        // KitKat any context uses reflection; other contexts on KitKat or later get a synthesized
        // string.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    DeviceInfo.userAgent = getWebViewUserAgent(context);
                }
            });
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            userAgent = getUserAgentViaReflection(context);
        }else {
                updateUserAgent(context);
        }

        // Catches an empty result from reflection. In the Activity branch, the posted runnable
        // runs at once only if send is already on the UI thread; otherwise this check sees the
        // previous value.
        if (userAgent == null || userAgent.length() == 0 || userAgent.equals("")) {
            updateUserAgent(context);
        }
        // Fetches the advertising id in the background, then builds the request on the main thread
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object... params) {
                // execute receives the empty String[] as the varargs array itself, so this cast
                // succeeds.
                return fetchAdvertisingId((String[]) params);
            }

            @Override
            protected void onPostExecute(Object o) {
                sendRequest((String) o);
            }

            protected String fetchAdvertisingId(String... params) {
                advertisingId = getAdvertisingId(context);
                return advertisingId;
            }

            protected void sendRequest(String s) {

                String deviceName = getDeviceModel(context);
                String ipAddress = getLocalIpv4Address();
                String macAddress = getMacAddress(context);
                String deviceId = getDeviceId(context);
                String language = getLanguage();

                // baseUrl is appended unchanged, so it must already end in '?' or '&'; with code 4
                // the result begins "phase=4&app_id=…".
                StringBuilder sb = new StringBuilder();
                sb.append(baseUrl);
                sb.append("phase=" + code + "&");
                sb.append("app_id=" + appId + "&");

                if (carrier != null) {
                    sb.append("carrier=" + carrier + "&");
                }
                sb.append("language=" + language + "&");
                sb.append("mk_version=" + mkVersion + "&");
                // initPrefs runs before getUser; a null or empty advertising id is replaced by the
                // stored user value.
                TrackerPrefs.initPrefs(context);
                if (advertisingId == null || advertisingId.isEmpty()){
                    advertisingId = TrackerPrefs.getUser(context);
                }

                sb.append("idfa=" + advertisingId + "&");
                sb.append("sdk_version=" + Tracker.sdkVersion + "&");
                sb.append("os=" + "android" + "&");
                sb.append("app_ua=" + userAgent + "&");
                sb.append("device_name=" + deviceName + "&");
                sb.append("time_sent=" + timeSent + "&");
                sb.append("ip_address=" + ipAddress + "&");

                if (macAddress != null) {
                    sb.append("mac=" + macAddress + "&");
                }

                if (params != null) {
                    // Codes above 2 add userid and free_text, code 4 adds the purchase fields, and
                    // code 5 adds eventname.
                    if (code > 2 && params.getUserId() != null) {
                        sb.append("userid=" + params.getUserId() + "&");
                    }

                    if (code > 2 && params.getFreeText() != null) {
                        sb.append("free_text=" + params.getFreeText() + "&");
                    }

                    // The amount is truncated to int before the test, so a fractional amount below
                    // 1 is omitted. With amount 9.99, units 0 and currency "USD", only amount and
                    // currency are added.
                    if ((int) params.getAmount() > 0 && code == 4) {
                        sb.append("amount=" + params.getAmount() + "&");
                    }
                    if (params.getUnits() > 0 && code == 4) {
                        sb.append("units=" + params.getUnits() + "&");
                    }
                    if (params.getCurrency() != null && code == 4) {
                        sb.append("currency=" + params.getCurrency() + "&");
                    }
                    if (params.getItemId() != null && code == 4) {
                        sb.append("itemid=" + params.getItemId() + "&");
                    }

                    if (code == 4) {
                        // Stamped when the URL is built, after the id lookup has finished.
                        sb.append("time_purchased=" + sdf.format(new Date()) + "&");
                    }
                    if (params.getEventName() != null && code == 5) {
                        sb.append("eventname=" + params.getEventName() + "&");
                    }
                }
                // device_id is the last parameter and has no trailing '&'; when it is null the URL
                // ends with '&'.
                if (deviceId != null) {
                    sb.append("device_id=" + deviceId);
                }
                if (listener != null)
                    listener.onResult(context, sb.toString(), eventType);
            }
        }.execute(new String[0]);
    }
    /**
     * Places the Wi-Fi IPv4 address, or failing that the first non-loopback IPv4 address, where a
     * Chrome version would appear in the browser-style string; if both are empty, "Chrome/ " is
     * followed by nothing.
     */
    private static void updateUserAgent(Context context){
        String androidVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String userHost = getWifiIpAddress(context);
        if(userHost == null || userHost.length() == 0){
            userHost = getLocalIpAddress(context);
        }
        DeviceInfo.userAgent = "Mozilla/5.0 (Linux;"+androidVersion+";"+
                model+" AppleWebKit/537.36 (KHTML, like" +
                " Gecko) Chrome/ "+userHost+" " +
                "Mobile " +
                "Safari/537.36";

    }


    public static String getWifiIpAddress(Context ctx) {
        try {
            WifiManager wifiMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            // A zero address means Wi-Fi has none; the "" returned here, or after any exception,
            // makes updateUserAgent try getLocalIpAddress.
            if (ip == 0) {
                return "";
            }
            return String.format("%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or "" if there
     * is none or a SocketException occurs.
     */
    private static String getLocalIpAddress(Context context) {

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                        return inetAddress.getHostAddress();
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the thread name to choose a path. Off the main thread, Looper.prepare throws if the
     * thread already has a Looper, and that exception, or a failed WebView construction, falls
     * back to the http.agent system property.
     */
    protected static String getWebViewUserAgent(Context context) {
        String userAgent = "";
        if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
            userAgent = new WebView(context).getSettings().getUserAgentString();
        } else {
            try {
                Looper.prepare();
                DeviceInfo.webViewUserAgent = new WebView(context).getSettings().getUserAgentString();
                userAgent = DeviceInfo.webViewUserAgent;
            } catch (Exception ex) {
                userAgent = System.getProperty("http.agent");
            }
        }

        return userAgent;
    }


    /**
     * Returns the versionName of this app's own package, or "" if the package lookup fails.
     */
    private static String getAppVersion(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Adding 0x100 to the unsigned byte always yields three hex digits, and substring(1,3) keeps
     * the last two zero-padded ones: byte 0x0A gives "10a", which becomes "0a". Returns null on
     * any exception.
     */
    private static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] messageDigest = digest.digest(s.getBytes("UTF-8"));
            StringBuffer md5 = new StringBuffer();
            for(int i=0; i< messageDigest.length; i++)
                md5.append(Integer.toHexString(0x0100 + (messageDigest[i] & 0x00FF)).substring(1,3));
            return md5.toString();
        } catch(Exception e) {}
        return null;
    }

    /**
     * Uses the same two-digit encoding as md5, giving 40 hex characters for SHA-1's 20 bytes.
     */
    private static String sha1(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] messageDigest = digest.digest(s.getBytes("UTF-8"));
            StringBuffer sha1 = new StringBuffer();
            for(int i=0; i< messageDigest.length; i++)
                sha1.append(Integer.toHexString(0x0100 + (messageDigest[i] & 0x00FF)).substring(1,
                    3));
            return sha1.toString();
        } catch(Exception e) {}
        return null;
    }

    /**
     * Tests the textual form with InetAddressUtils and returns null rather than "" when nothing
     * matches; send then appends "ip_address=null".
     */
    static String getLocalIpv4Address() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(sAddr)) {
                            return sAddr;
                        }
                    }
                }
            }
        }
        catch (SocketException e) {}
        return null;
    }

    /**
     * send leaves out the mac parameter only when this returns null.
     */
    static String getMacAddress(Context context) {
        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        return wifiInfo.getMacAddress();

    }

    /**
     * TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission.
     */
    static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Called from doInBackground, so the fetcher runs off the main thread.
     */
    static String getAdvertisingId(Context context){
        AdvertisingIdFetcher advertisingIdFetcher = new AdvertisingIdFetcher();
        return advertisingIdFetcher.getAdvertisingId(context);
    }

    /**
     * Calls the non-public WebSettings(Context, WebView) constructor with a null WebView and
     * restores accessibility in finally. Any failure yields "", which triggers the synthesized
     * string in send.
     */
    public static String getUserAgentViaReflection(Context context) {
        String result = "";
        try {
            Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
            constructor.setAccessible(true);
            try {
                WebSettings settings = constructor.newInstance(context, null);
                result = settings.getUserAgentString();
            } finally {
                constructor.setAccessible(false);
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }


    /**
     * Maps the legacy codes iw, in and ji to he, id and yi, then swaps '_' for '-'. The match is
     * case-sensitive, so "in_IN" becomes "id_IN" and then "id-IN".
     */
    static String getLanguage() {
        String lang = Locale.getDefault().toString();

        if (lang.startsWith("iw"))
            lang = lang.replace("iw", "he");
        if (lang.startsWith("in"))
            lang = lang.replace("in", "id");
        if (lang.startsWith("ji"))
            lang = lang.replace("ji", "yi");

        lang = lang.replace("_", "-");

        return lang;
    }
}
