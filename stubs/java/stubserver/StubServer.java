// Stand-in for the app's server: answers POST .../api/index by method_name, keeps state in memory, serves uploads.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {

    private static final String[] PROPERTY_FIELDS = {"price", "area_sqft", "bedrooms", "bathrooms",
            "car_parking_garage", "address", "description", "agent_name", "agent_contact"};

    private final Gson gson = new Gson();
    private final Path uploads;
    private final List<Map<String, String>> milestones, categories, seedTasks, tips, checklist;
    private final List<Map<String, String>> users = new ArrayList<>(), ownTasks = new ArrayList<>(),
            contacts = new ArrayList<>(), notes = new ArrayList<>(), events = new ArrayList<>(),
            docs = new ArrayList<>(), properties = new ArrayList<>();
    /** Per-user progress, keyed "user/task" for task status and value, "c/user/item" for checklist items. */
    private final Map<String, String> status = new HashMap<>(), values = new HashMap<>();
    private int nextId = 1000;
    /** While set, every request is answered 503 with no body, as by a server that is down. */
    public static volatile boolean down;

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("stub.port", "8089");
        System.out.println("Stub server at " + start(Integer.parseInt(port)));
    }

    /** Starts a fresh server on 127.0.0.1 (port 0 = any free port) and returns the app's base URL. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new StubServer());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    private StubServer() throws IOException {
        JsonObject seed = gson.fromJson(new String(Files.readAllBytes(
                Paths.get(System.getProperty("stub.seed", "stubs/seed.json"))), StandardCharsets.UTF_8), JsonObject.class);
        milestones = list(seed.get("milestones"));
        categories = list(seed.get("categories"));
        seedTasks = list(seed.get("tasks"));
        tips = list(seed.get("tips"));
        checklist = list(seed.get("checklist"));
        uploads = Files.createTempDirectory("stub-uploads");
    }

    private List<Map<String, String>> list(JsonElement e) {
        return gson.fromJson(e, new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        int code = 200;
        Path file = uploads.resolve(Paths.get(path).getFileName() + "");
        if (down) {
            code = 503;
        } else if ("POST".equals(ex.getRequestMethod()) && path.endsWith("api/index")) {
            Object answer;
            try {
                answer = api(new Req(ex));
            } catch (RuntimeException e) {
                answer = res(0, "Error: " + e, null);
            }
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/uploads/") && Files.isRegularFile(file)) {
            out = Files.readAllBytes(file);
            String name = path.toLowerCase();
            type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        } else {
            code = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object api(Req r) {
        String uid = r.get("user_id");
        Map<String, String> u = find(users, "id", uid), row;
        switch (r.get("method_name")) {
            case "signUp":
                if (find(users, "email", r.get("email")) != null) return res(0, "Email already exists", null);
                u = record(r, "userName", "email", "password", "address", "phone_number");
                u.put("pin_number", "");
                u.put("image", "");
                users.add(u);
                return res(1, "Sign up successfully", user(u));
            case "login":
                u = find(users, "email", r.get("email"));
                if (u == null || !u.get("password").equals(r.get("password"))) return res(0, "Wrong email or password", null);
                return res(1, "Login successfully", user(u));
            case "forgetPassword":
            case "forgetPin":
                if (find(users, "email", r.get("email")) == null) return res(0, "Email is not registered", null);
                return res(1, (r.get("method_name").equals("forgetPin") ? "Pin" : "Password") + " has been sent to your email", null);
            case "checkPin":
                if (u == null || !u.get("pin_number").equals(r.get("pin_number"))) return res(0, "Wrong pin", null);
                return res(1, "Pin matched", null);
            case "changePin":
                if (u == null) return res(0, "User not found", null);
                if (r.p.containsKey("old_pin") && !u.get("pin_number").equals(r.get("old_pin"))) return res(0, "Old pin does not match", null);
                u.put("pin_number", r.get("pin_number"));
                return res(1, "Pin updated successfully", null);
            case "updateProfile":
                if (u == null) return res(0, "User not found", null);
                update(u, r, "userName", "email", "address", "phone_number");
                if (!r.files.isEmpty()) u.put("image", store(r, r.files.get(0)));
                return res(1, "Profile updated successfully", user(u));
            case "user_status_count": {
                int done = 0;
                for (Map<String, String> m : milestones) if (milestoneDone(uid, m.get("id"))) done++;
                Map<String, String> counts = new LinkedHashMap<>();
                counts.put("total_milestone", done + "");
                counts.put("total_contact", where(contacts, "user_id", uid).size() + "");
                counts.put("total_property", where(properties, "user_id", uid).size() + "");
                return res(1, "Success", counts);
            }
            case "reset":
                dropKeys(uid + "/");
                dropKeys("c/" + uid + "/");
                ownTasks.removeAll(where(ownTasks, "user_id", uid));
                return res(1, "Reset Successfully", null);

            case "get_milestones": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> m : milestones) list.add(with(m, "status", milestoneDone(uid, m.get("id")) ? "1" : "0"));
                return res(1, "Success", list);
            }
            case "get_milestones_cat": {
                String info = r.p.containsKey("additional_info") ? r.get("additional_info") : "0";
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> c : where(categories, "milestone_id", r.get("milestone_id")))
                    if (c.get("info").equals("0") || c.get("info").equals(info))
                        list.add(with(c, "status", catDone(uid, c.get("id")) ? "1" : "0"));
                return res(1, "Success", list);
            }
            case "update_milestones_cat":
                for (Map<String, String> t : tasks(uid, r.get("milestone_cat_id"))) status.remove(uid + "/" + t.get("id"));
                return res(1, "Milestone category updated successfully", null);
            case "get_tasks": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> t : tasks(uid, r.get("milestone_cat_id"))) {
                    Map<String, String> m = with(t, "status", or(status.get(uid + "/" + t.get("id")), "0"));
                    m.put("value", or(values.get(uid + "/" + t.get("id")), ""));
                    if (!m.containsKey("user_id")) m.put("user_id", "0");
                    if (!m.containsKey("calculation")) m.put("calculation", "0");
                    list.add(m);
                }
                return res(1, "Success", list);
            }
            case "add_tasks":
                status.put(uid + "/" + r.get("task_id"), r.get("status"));
                if (r.p.containsKey("amount_1"))
                    values.put(uid + "/" + r.get("task_id"), r.get("amount_1") + "," + r.get("amount_2") + "," + r.get("amount_3") + "," + r.get("amount_4"));
                return res(1, "Task updated successfully", null);
            case "add_user_tasks":
                ownTasks.add(record(r, "user_id", "milestone_cat_id", "name"));
                return res(1, "Task added successfully", null);
            case "tasks_delete":
                row = find(where(ownTasks, "user_id", uid), "id", r.get("id"));
                if (row == null) return res(0, "Task not found", null);
                ownTasks.remove(row);
                return res(1, "Task deleted successfully", null);
            case "get_check_list": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> c : where(checklist, "milestone_cat_id", r.get("milestone_cat_id")))
                    list.add(with(c, "status", or(status.get("c/" + uid + "/" + c.get("id")), "0")));
                return res(1, "Success", list);
            }
            case "add_check_list":
                for (JsonElement e : r.json.getAsJsonArray("userdata")) {
                    JsonObject o = e.getAsJsonObject();
                    status.put("c/" + uid + "/" + o.get("id").getAsString(), o.get("status").getAsString());
                }
                return res(1, "Check list updated successfully", null);
            case "get_tips":
                row = find(tips, "id", r.get("milestone_cat_id"));
                return row == null ? res(0, "Data Not Found !", null) : res(1, "Success", row);

            case "get_user_TaskContact":
                return res(1, "Success", where(contacts, "user_id", uid));
            case "add_user_TaskContact":
                row = record(r, "user_id", "task_id", "name", "email", "address", "phone_number");
                row.put("image", "");
                contacts.add(row);
                return res(1, "Contact added successfully", null);
            case "update_user_TaskContact":
                row = find(contacts, "id", r.get("contact_id"));
                if (row == null) return res(0, "Contact not found", null);
                update(row, r, "name", "email", "address", "phone_number");
                if (!r.files.isEmpty()) row.put("image", store(r, r.files.get(0)));
                return res(1, "Contact updated successfully", null);

            case "get_user_TaskNote":
                return res(1, "Success", where(notes, "user_id", uid));
            case "add_user_TaskNote":
                row = record(r, "user_id", "task_id", "subject", "description");
                row.put("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                notes.add(row);
                return res(1, "Note added successfully", null);
            case "update_user_TaskNote":
                row = find(notes, "id", r.get("notes_id"));
                if (row == null) return res(0, "Note not found", null);
                update(row, r, "subject", "description");
                return res(1, "Update Task Contact Successfully", null);

            case "get_user_TaskCalendar":
                return res(1, "Success", where(events, "user_id", uid));
            case "add_user_TaskCalendar":
                row = record(r, "user_id", "task_id", "event_id", "subject", "description", "date", "time", "reminder");
                row.put("time", time(row.get("time")));
                events.add(row);
                return res(1, "Event added successfully", null);
            case "edit_user_TaskCalendar":
                row = find(events, "id", r.get("id"));
                if (row == null) return res(0, "Event not found", null);
                update(row, r, "task_id", "subject", "description", "date", "time", "reminder");
                row.put("time", time(row.get("time")));
                return res(1, "Event edited successfully", null);
            case "delete_user_TaskCalendar":
                return events.remove(find(events, "id", r.get("id"))) ? res(1, "Event deleted successfully", null) : res(0, "Event not found", null);

            case "get_user_document": {
                List<Map<String, String>> list = where(docs, "user_id", uid);
                String task = r.get("task_id");
                if (!task.isEmpty() && !task.equals("0")) list = where(list, "task_id", task);
                return res(1, "Success", list);
            }
            case "add_user_document":
                row = record(r, "user_id", "task_id", "file_type");
                row.put("file_name", store(r, r.files.get(0)));
                docs.add(row);
                return res(1, "Document uploaded successfully", null);
            case "delete_user_document":
                return docs.remove(find(docs, "id", r.get("id"))) ? res(1, "Document deleted successfully", null) : res(0, "Document not found", null);

            case "get_user_Property":
                return res(1, "Success", where(properties, "user_id", uid));
            case "add_user_Property":
                row = record(r, "user_id");
                update(row, r, PROPERTY_FIELDS);
                row.put("image", images(r, ""));
                properties.add(row);
                return res(1, "Property added successfully", null);
            case "update_user_Property":
                row = find(properties, "id", r.get("property_id"));
                if (row == null) return res(0, "Property not found", null);
                update(row, r, PROPERTY_FIELDS);
                row.put("image", images(r, r.get("oldimage")));
                return res(1, "Property updated successfully", null);
            case "get_allProperty_Image": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> p : where(properties, "user_id", uid))
                    for (String url : p.get("image").split(","))
                        if (!url.isEmpty()) {
                            Map<String, String> image = new LinkedHashMap<>();
                            image.put("id", p.get("id"));
                            image.put("image", url);
                            list.add(image);
                        }
                return list.isEmpty() ? res(0, "Data Not Found !", null) : res(1, "Success", list);
            }

            case "delete_data": {
                String table = r.get("tablename");
                List<Map<String, String>> rows = table.equals("user_task_contact") ? contacts
                        : table.equals("user_task_notes") ? notes : properties;
                row = find(rows, "id", r.get("id"));
                if (row == null) return res(0, "Data Not Found !", null);
                if (rows == properties && !r.get("image_url").isEmpty()) {
                    List<String> kept = new ArrayList<>(Arrays.asList(row.get("image").split(",")));
                    kept.remove(r.get("image_url"));
                    row.put("image", String.join(",", kept));
                } else {
                    rows.remove(row);
                }
                return res(1, table.equals("user_task_notes") ? "Delete Task Notes Successfully" : "Deleted successfully", null);
            }
            default:
                return res(0, "Unknown method_name", null);
        }
    }

    /** Envelope read both as status/msg and as code/message (login, sign-up, profile). */
    private static Map<String, Object> res(int ok, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", ok);
        m.put("code", ok);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("data", data);
        return m;
    }

    private Map<String, String> user(Map<String, String> u) {
        Map<String, String> m = new LinkedHashMap<>(u);
        m.remove("password");
        return m;
    }

    /** Seed tasks of a category plus the user's own tasks in it. */
    private List<Map<String, String>> tasks(String uid, String cat) {
        List<Map<String, String>> list = where(seedTasks, "milestone_cat_id", cat);
        list.addAll(where(where(ownTasks, "user_id", uid), "milestone_cat_id", cat));
        return list;
    }

    /** A part is done when it has tasks and all are done. */
    private boolean catDone(String uid, String cat) {
        List<Map<String, String>> list = tasks(uid, cat);
        for (Map<String, String> t : list) if (!"1".equals(status.get(uid + "/" + t.get("id")))) return false;
        return !list.isEmpty();
    }

    /** A milestone is done when all parts of one of its variants (additional_info) are done. */
    private boolean milestoneDone(String uid, String id) {
        Map<String, Boolean> variants = new HashMap<>();
        for (Map<String, String> c : where(categories, "milestone_id", id))
            variants.put(c.get("info"), or(variants.get(c.get("info")), true) && catDone(uid, c.get("id")));
        return variants.containsValue(true);
    }

    private void dropKeys(String prefix) {
        for (Map<String, String> m : Arrays.asList(status, values))
            for (Iterator<String> it = m.keySet().iterator(); it.hasNext(); ) if (it.next().startsWith(prefix)) it.remove();
    }

    /** Kept URLs followed by the URLs of the files just uploaded, comma-joined. */
    private String images(Req r, String kept) {
        List<String> urls = new ArrayList<>();
        if (!kept.isEmpty()) urls.add(kept);
        for (Upload f : r.files) urls.add(store(r, f));
        return String.join(",", urls);
    }

    private String store(Req r, Upload f) {
        String name = (nextId++) + "_" + f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        try {
            Files.write(uploads.resolve(name), f.data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return "http://" + r.host + "/uploads/" + name;
    }

    /** "9:05" or "09:05:00" to "09:05:00". */
    private static String time(String t) {
        String[] p = (t + ":0:0").split(":");
        return String.format("%02d:%02d:%02d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private Map<String, String> record(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", (nextId++) + "");
        for (String k : keys) m.put(k, r.get(k));
        return m;
    }

    private static void update(Map<String, String> m, Req r, String... keys) {
        for (String k : keys) if (r.p.containsKey(k)) m.put(k, r.get(k));
    }

    private static Map<String, String> with(Map<String, String> m, String key, String value) {
        Map<String, String> copy = new LinkedHashMap<>(m);
        copy.put(key, value);
        return copy;
    }

    private static List<Map<String, String>> where(List<Map<String, String>> list, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : list) if (value.equalsIgnoreCase(m.get(key))) out.add(m);
        return out;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        List<Map<String, String>> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> T or(T value, T fallback) {
        return value != null ? value : fallback;
    }

    private static class Upload {
        String filename;
        byte[] data;
    }

    /** One request: text fields (JSON values or form parts), the JSON body if any, and file parts. */
    private static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
        JsonObject json;
        final String host;

        Req(HttpExchange ex) throws IOException {
            host = ex.getRequestHeaders().getFirst("Host");
            String type = or(ex.getRequestHeaders().getFirst("Content-Type"), "");
            byte[] body = read(ex.getRequestBody());
            if (type.startsWith("multipart/")) {
                String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h < 0) continue;
                    String head = part.substring(0, h);
                    byte[] data = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    String filename = attr(head, "filename");
                    if (filename == null) {
                        p.put(attr(head, "name"), new String(data, StandardCharsets.UTF_8));
                    } else {
                        Upload f = new Upload();
                        f.filename = filename;
                        f.data = data;
                        files.add(f);
                    }
                }
            } else {
                json = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                for (Map.Entry<String, JsonElement> e : json.entrySet())
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        }

        /** A field's value, "" when absent. */
        String get(String key) {
            return or(p.get(key), "");
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("; " + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
