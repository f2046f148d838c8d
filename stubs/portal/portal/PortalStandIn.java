/*
 * Stand-in for the community portal's backend (member, org and events portals), which can't be
 * had here. A small HTTP server on 127.0.0.1 that answers every call the app makes
 * (../shared/API.md) from one JSON data file, computing each answer from the records: filtering
 * by chapter name and ids, paging, summing and comparing dates with today. routeHttpsTo sends the
 * app's https calls to it, with the same path and query.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one HttpServer on the loopback address, on a port the system picks. handle merges the query
 * string and any form body into one map, where body keys override query keys. It then passes the
 * map to answer, which picks a reply by the request path. A path that answer does not know gets
 * status 404 with the body "{}".
 */
public class PortalStandIn {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH);
    private static final String[] EVENT = {"eventId", "eventName", "startDate", "endDate", "registrationStartDate",
            "registrationEndDate", "bannerUrl", "location", "city", "stateName", "isRegistration", "updatedTime"};
    private static final String[] SERVICE = {"serviceTitle", "totalAmount", "serviceId", "chapterId", "chapterName"};

    private final JSONObject data;
    private final HttpServer server;

    private PortalStandIn(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the data file, on a free port of 127.0.0.1. */
    public static PortalStandIn start(String dataFile) throws IOException, JSONException {
        return new PortalStandIn(new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Sends every https URL the JVM opens to http://127.0.0.1:port with the same path and query.
     * The factory can be set once per JVM, so it reads the port at each call.
     */
    public static void routeHttpsTo(int port) {
        System.setProperty("portal.port", String.valueOf(port));
        if (System.getProperty("portal.routed") != null) {
            return;
        }
        System.setProperty("portal.routed", "true");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http://127.0.0.1:" + System.getProperty("portal.port") + url.getFile()).openConnection();
            }
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), q);
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        parse(body.hasNext() ? body.next() : null, q);
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), q);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private JSONObject answer(String path, Map<String, String> q) throws JSONException {
        String cname = q.get("cname");
        switch (path) {
            case "/API/HomeAPI/IndexAPI": {
                JSONObject chapter = first("chapters", "chapterName", cname);
                if (chapter == null) {
                    return fail();
                }
                JSONArray events = new JSONArray();
                for (JSONObject event : records("events", "cname", cname)) {
                    if (!startDay(event).isBefore(LocalDate.now())) {
                        events.put(pick(event, EVENT));
                    }
                }
                return success().put("heading", chapter.optString("heading")).put("description", chapter.optString("description"))
                        .put("websiteBannersList", list("banners", cname, "websiteBannerId", "bannerTitle", "bannerUrl", "target", "redirectUrl", "postedDate"))
                        .put("eventslist", events)
                        .put("sponsorsList", list("sponsors", cname, "logoUrl"));
            }
            case "/API/ChaptersAPI/ChaptersList":
                return success().put("chaptersList", list("chapters", null, "chapterId", "chapterName"));
            case "/API/ServicesAPI/CountributionsCount": {
                double total = 0, year = 0;
                for (JSONObject service : records("services", "cname", cname)) {
                    double amount = Double.parseDouble(service.getString("totalAmount"));
                    total += amount;
                    if (service.getInt("year") == LocalDate.now().getYear()) {
                        year += amount;
                    }
                }
                return new JSONObject().put("totalAmount", String.format(Locale.ROOT, "%.2f", total))
                        .put("yearTotalAmount", String.format(Locale.ROOT, "%.2f", year));
            }
            case "/API/HomeAPI/BannerRightBlockAPI":
                return success().put("committeelist", list("committee", cname, "designation", "name", "imageUrl"));
            case "/API/HomeAPI/GetSponsorsList":
                return success().put("sponsorsList", list("sponsors", cname, "sponsorId", "sponsorCategoryId", "logoUrl", "redirectUrl"));
            case "/API/Committee/CommitteeCategoriesList":
                return success().put("committeeCategoriesList", list("committeeCategories", cname, "committeeCategoryId", "categoryName"));
            case "/API/Committee/CommitteesList": {
                JSONArray members = new JSONArray();
                for (JSONObject member : records("committee", "cname", cname)) {
                    if (member.getString("categoryName").equals(q.get("CType"))) {
                        members.put(pick(member, "name", "imageUrl", "designation", "type"));
                    }
                }
                return success().put("committeeList", members);
            }
            case "/API/EventsAPI/EventsListById":
                for (JSONObject event : records("events", "cname", cname)) {
                    if (event.getString("eventId").equals(q.get("EventId"))) {
                        return pick(event, "eventName", "bannerUrl", "location", "isRegistration", "startDate", "registrationEndDate", "eventDetails")
                                .put("msg", "success");
                    }
                }
                return fail();
            case "/API/EventsAPI/PastEventsList": {
                JSONArray events = new JSONArray();
                for (JSONObject event : records("events", "cname", cname)) {
                    if (startDay(event).isBefore(LocalDate.now())) {
                        events.put(pick(event, EVENT));
                    }
                }
                return success().put("eventsList", events);
            }
            case "/API/ServicesAPI/FEServicesListByYear": {
                JSONArray all = new JSONArray();
                for (JSONObject service : records("services", "cname", cname)) {
                    if (String.valueOf(service.get("year")).equals(q.get("year"))) {
                        all.put(service(service));
                    }
                }
                int items = Integer.parseInt(q.get("Items")), from = (Integer.parseInt(q.get("PageNo")) - 1) * items;
                JSONArray page = new JSONArray();
                for (int i = Math.max(from, 0); i < Math.min(from + items, all.length()); i++) {
                    page.put(all.get(i));
                }
                return success().put("total", all.length()).put("servicesList", page);
            }
            case "/API/ServicesAPI/FEServicesList": {
                JSONArray all = new JSONArray();
                for (JSONObject service : records("services", "cname", cname)) {
                    all.put(service(service));
                }
                return success().put("total", all.length()).put("servicesList", all);
            }
            case "/API/ServicesAPI/DonationProgramsList": {
                JSONArray programs = new JSONArray();
                for (JSONObject service : records("services", "cname", cname)) {
                    if (service.optBoolean("donationProgram")) {
                        double raised = Double.parseDouble(service.getString("totalAmount"));
                        programs.put(pick(service, "serviceId", "serviceTitle", "estimationAmount")
                                .put("field1", raised == 0 ? "0" : service.getString("totalAmount"))
                                .put("documentUrl", service.optString("documentUrl", ""))
                                .put("chapterId", chapterId(cname)));
                    }
                }
                return success().put("donationsList", programs);
            }
            case "/API/ServicesAPI/ServiceDetails": {
                JSONObject service = first("services", "serviceId", q.get("ServiceId"));
                return service == null ? fail() : pick(service, "serviceTitle", "shortDescription", "purpose", "organisedBy",
                        "estimationAmount", "totalAmount").put("msg", "success");
            }
            case "/API/ServicesAPI/ServicePhotos":
                return success().put("photosList", pickAll(records("servicePhotos", "serviceId", q.get("ServiceId")), "photoId", "logo"));
            case "/API/MediaAPI/PhotoCategoriesList":
                return success().put("categoriesList", categories("photoCategories", cname, "photos", "photoCategoryId", "logo"));
            case "/API/MediaAPI/VideoCategoriesList":
                return success().put("categoriesList", categories("videoCategories", cname, "videos", "videoCategoryId", "videoId"));
            case "/API/MediaAPI/PhotosList":
                return success().put("photosList", pickAll(records("photos", "photoCategoryId", q.get("PhotoCategoryId")), "photoId", "photoCategoryId", "logo"));
            case "/API/MediaAPI/VideosList":
                return success().put("videosList", pickAll(records("videos", "videoCategoryId", q.get("VideoCategoryId")), "videoId", "title"));
            case "/API/NewsAPI/NewsList":
                return success().put("newsList", list("news", cname, "newsId", "title", "newsText", "imageUrl", "postDate", "postedBy"));
            case "/API/AksharaDeepikaAPI/AksharaDeepikaList": {
                JSONArray documents = list("aksharaDeepika", cname, "aksharaDeepikaId", "title", "bannerUrl", "documentUrl", "pdf", "orderNo", "isActive");
                for (int i = 0; i < documents.length(); i++) {
                    documents.getJSONObject(i).put("chapterId", chapterId(cname));
                }
                return success().put("aksharaDeepikaList", documents);
            }
            case "/API/LoginAPI/Login":
                for (JSONObject member : records("members", "email", q.get("Email"))) {
                    if (member.getString("password").equals(q.get("Password"))) {
                        return pick(member, "memberId", "email", "mobileNo", "firstName", "lastName", "membershipType", "membershipId")
                                .put("msg", "success");
                    }
                }
                return new JSONObject().put("msg", "Invalid email or password");
            default:
                return null;
        }
    }

    private static JSONObject success() throws JSONException {
        return new JSONObject().put("msg", "success");
    }

    private static JSONObject fail() throws JSONException {
        return new JSONObject().put("msg", "fail");
    }

    /** The records of a kind whose field equals the value, compared as text; all of them for a null field. */
    private List<JSONObject> records(String kind, String field, String value) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = data.optJSONArray(kind);
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject record = all.getJSONObject(i);
            if (field == null || String.valueOf(record.opt(field)).equals(value)) {
                out.add(record);
            }
        }
        return out;
    }

    private JSONObject first(String kind, String field, String value) throws JSONException {
        List<JSONObject> found = records(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONArray list(String kind, String cname, String... fields) throws JSONException {
        return pickAll(records(kind, cname == null ? null : "cname", cname), fields);
    }

    private static JSONArray pickAll(List<JSONObject> records, String... fields) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject record : records) {
            out.put(pick(record, fields));
        }
        return out;
    }

    private static JSONObject pick(JSONObject record, String... fields) throws JSONException {
        JSONObject out = new JSONObject();
        for (String field : fields) {
            out.put(field, record.opt(field));
        }
        return out;
    }

    private Object chapterId(String cname) throws JSONException {
        JSONObject chapter = first("chapters", "chapterName", cname);
        return chapter == null ? 0 : chapter.get("chapterId");
    }

    private JSONObject service(JSONObject service) throws JSONException {
        return pick(service, SERVICE).put("chapterId", chapterId(service.getString("cname"))).put("chapterName", service.getString("cname"));
    }

    /** Categories of a chapter with how many items each holds and the first two items' field. */
    private JSONArray categories(String kind, String cname, String items, String categoryField, String shown) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject category : records(kind, "cname", cname)) {
            List<JSONObject> inside = records(items, categoryField, category.getString("cPhotoCategoryId"));
            JSONArray logos = new JSONArray();
            for (int i = 0; i < Math.min(2, inside.size()); i++) {
                logos.put(inside.get(i).getString(shown));
            }
            out.put(pick(category, "cPhotoCategoryId", "categoryName").put("photosCount", String.valueOf(inside.size())).put("logoArray", logos));
        }
        return out;
    }

    private static LocalDate startDay(JSONObject event) throws JSONException {
        return LocalDate.parse(event.getString("startDate").substring(0, 12), DAY);
    }
}
