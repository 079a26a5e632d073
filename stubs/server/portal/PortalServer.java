// Replaces the portal API server (portal.example, with news.example, download.example and update.example)
// for local runs and tests. Requests reach it through the JVM's HTTP proxy setting, so it routes on the
// absolute request URI (host + path); plain relative paths are served too. State lives in memory,
// loaded from stubs/server/seed.json; files come from stubs/server/files/.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The in-memory state (seed, version, tokens, codes, favorites, likes, uploads, urls) is touched
 * only while holding this server's monitor: handle takes it around the URL log, each API call and
 * the update check, file takes it for the upload lookup, and the public accessors are
 * synchronized, so requests on the thread pool see one consistent state.
 */
public class PortalServer {

    /**
     * Prefix that abs and avatar put in front of relative image and avatar paths, and the base
     * under which uploaded avatars are published; file serves those paths back when a request
     * reaches /upload/ on the news host.
     */
    static final String UPLOAD = "http://news.example:8088/upload/";
    /**
     * Items per page for slice and paged: page n covers indices (n-1)*10 up to n*10, exclusive.
     */
    static final int PAGE_SIZE = 10;

    /**
     * parent is null for a top-level column; otherwise it holds the id of the column it belongs
     * to, which postsOf and ranking use to group sub-categories.
     */
    static class Cat { String id, name, parent; }

    /**
     * Field names match the seed JSON keys that Gson fills, and many are echoed in responses;
     * published_time is a numeric string (the constructor parses it with Long.parseLong), and
     * banner marks the posts that banners picks.
     */
    static class Post {
        String id, category_id, post_title, post_source, published_time, thumbnail, post_content;
        int post_hits, post_like;
        boolean banner;
        List<String> imgs = new ArrayList<>();
    }

    /**
     * password is compared as plain text on login and replaced on reset; avatar stays null until
     * an upload, and avatar(User) then falls back to a default image.
     */
    static class User {
        String id, mobile, password, nickname, avatar;
        Map<String, String> openid = new HashMap<>();   // "qq"/"wx" -> openid
    }

    /**
     * object_id is the post's id; create_time is epoch seconds as text when addComment creates the
     * entry.
     */
    static class Cmt { String object_id, user_id, content, create_time; }

    /**
     * Shape of seed.json; ver maps platform names to version codes, and only its "android" entry
     * is read.
     */
    static class Seed {
        Map<String, Integer> ver;
        List<Cat> categories;
        List<Post> posts;
        List<User> users;
        List<Cmt> comments;
    }

    /**
     * An uploaded multipart file: the client's file name, its Content-Type (octet-stream when none
     * was sent) and its raw bytes.
     */
    record Part(String filename, String type, byte[] data) { }

    private final Path dir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private int version;
    /**
     * Maps each session token issued by login to its user; entries are only ever added, so several
     * tokens can lead to the same user.
     */
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();               // phone -> unused code
    private final List<String> favorites = new ArrayList<>();                // "userId:postId", oldest first
    private final Set<String> likes = new HashSet<>();                       // "userId:postId"
    private final Map<String, Part> uploads = new HashMap<>();               // path under /upload/ -> avatar
    private final List<String> urls = new ArrayList<>();                     // every request's URL, as a proxy logs it
    private HttpServer server;

    /**
     * Posts are sorted newest first once here, and no post is added later, so every list taken
     * from seed.posts (postsOf, search, banners) keeps that order.
     */
    PortalServer(Path dir) throws IOException {
        this.dir = dir;
        seed = gson.fromJson(Files.readString(dir.resolve("seed.json")), Seed.class);
        version = seed.ver.get("android");
        seed.posts.sort(Comparator.comparingLong((Post x) -> Long.parseLong(x.published_time)).reversed());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static PortalServer start(int port) {
        PortalServer s;
        try {
            // The data folder comes from the portal.dir system property, or stubs/server relative
            // to the working directory.
            s = new PortalServer(Paths.get(System.getProperty("portal.dir", "stubs/server")));
            // Binds to the loopback address only; a backlog of 0 lets the system choose its
            // default.
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // One context at the root sends every path to handle, which does all routing itself.
        s.server.createContext("/", s::handle);
        // Each exchange runs on a daemon thread named portal from a growing pool, so these worker
        // threads alone do not keep the JVM alive.
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "portal");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        return s;
    }

    public static void main(String[] args) {
        // Port 8088 when no argument is given; a non-numeric argument throws
        // NumberFormatException.
        PortalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("[portal] listening on 127.0.0.1:" + s.port());
    }

    /**
     * Reports the port actually bound, which differs from the requested one when start was given
     * 0.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The last verification code sent to this phone while unused, or null. */
    public synchronized String lastCode(String phone) {
        // sendCode overwrites a phone's entry each time and useCode removes it on success, so this
        // returns only the newest code, and null once it has been used.
        return codes.get(phone);
    }

    /** Every URL requested so far, with its query. */
    public synchronized List<String> urls() {
        // A copy, so the caller can keep it while requests keep arriving.
        return new ArrayList<>(urls);
    }

    /** The Android version code the home columns report (the seed has 1). */
    public synchronized void setAndroidVersion(int version) {
        // Changes the version reported by the categories route and the update check from the next
        // request on.
        this.version = version;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // ex.close in the finally block ends every exchange, including after an early return or an
        // exception during routing.
        try {
            URI uri = ex.getRequestURI();
            synchronized (this) {
                // Logged before any parsing or routing, so unknown and failing requests are
                // recorded too.
                urls.add(uri.toString());
            }
            // Through a proxy the request line carries an absolute URI and so a host; a direct
            // request has a relative URI, the host becomes empty, and on() then accepts it for any
            // host.
            String host = uri.getHost() == null ? "" : uri.getHost();
            // Collapses repeated slashes, so "/api//index.php/portal/Categories" routes as
            // "/api/index.php/portal/Categories".
            String path = uri.getPath().replaceAll("/{2,}", "/");
            Map<String, String> p = new HashMap<>();
            Map<String, Part> files = new HashMap<>();
            // The query is parsed first, so a body field with the same name replaces the query
            // value.
            form(uri.getRawQuery(), p);
            if ("POST".equals(ex.getRequestMethod())) {
                // String.valueOf turns a missing header into the text "null", which is not
                // multipart, so such a body is parsed as URL-encoded form data.
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                byte[] body = ex.getRequestBody().readAllBytes();
                // Accepts the boundary quoted or bare: boundary="abc" and boundary=abc both give
                // abc.
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (type.startsWith("multipart/") && m.find()) {
                    multipart(body, m.group(1), p, files);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
            }
            Object r = null;
            // The file branches return as soon as the file is sent; the API and update branches
            // leave r set, and any other path leaves r null, which gives a 404.
            if (path.startsWith("/upload/") && on(host, "news.example")) {
                file(ex, path.substring("/upload/".length()));
                return;
            } else if (path.equals("/apk") && (on(host, "download.example") || on(host, "update.example"))) {
                file(ex, "news.apk");
                return;
            } else if (path.startsWith("/api/index.php/") && on(host, "portal.example")) {
                synchronized (this) {
                    try {
                        r = api("POST".equals(ex.getRequestMethod()), path.substring("/api/index.php".length()), p, files);
                    } catch (RuntimeException e) {
                        // Any runtime exception in a handler, such as NumberFormatException from a
                        // non-numeric page, is answered as a failure JSON with status 200 rather
                        // than as a server error.
                        r = fail("参数错误");
                    }
                }
            } else if (path.equals("/sdsjb/news.php") && on(host, "update.example") && "check".equals(p.get("m"))) {
                synchronized (this) {
                    // Answers with code "1" and the version wrapped under android, for example
                    // {"code":"1","msg":...,"data":{"android":1}}.
                    r = res("1", "已是最新版本", map("android", version));
                }
            }
            if (r == null) {
                notFound(ex);
            } else {
                // Gson here is built without HTML escaping, so characters such as < and = stay
                // literal in the JSON.
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /**
     * An empty host, from a relative request URI, matches every name.
     */
    private static boolean on(String host, String name) {
        return host.isEmpty() || host.equals(name);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body; a positive length fixes Content-Length
        // to exactly the bytes written next.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Uploaded avatars are checked first, so an upload path hides a disk file of the same name
     * under files.
     */
    private void file(HttpExchange ex, String name) throws IOException {
        Part part;
        synchronized (this) {
            part = uploads.get(name);
        }
        if (part != null) {
            send(ex, 200, part.type(), part.data());
            return;
        }
        // Both paths are normalized and the result must stay inside files, so a name like
        // "../seed.json" resolves outside root and gets a 404.
        Path root = dir.resolve("files").toAbsolutePath().normalize();
        Path f = root.resolve(name).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            notFound(ex);
            return;
        }
        // Only .png names get an image type; everything else, the apk included, is sent as
        // octet-stream.
        send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f));
    }

    /**
     * Splits on & and then on the first =; a pair without = gives an empty value, so "a=1&b"
     * yields a=1 and b="", and a repeated key keeps its last value.
     */
    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            // URLDecoder also turns + into a space.
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Walks the body part by part: a part starts after a delimiter and its CRLF, its headers end
     * at the first blank line, and its content runs up to the CRLF before the next delimiter.
     */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, Part> files) {
        // ISO-8859-1 maps each char to one byte, so the boundary bytes compare directly with the
        // raw body.
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // A delimiter followed by '-' is the closing "--boundary--"; the loop also stops when
            // the body ends right after a delimiter.
            if (start + 1 >= body.length || body[start] == '-') {
                break;
            }
            // Skips the CRLF that ends the delimiter line.
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part with no following delimiter or no end of headers stops parsing; the parts
            // read before it are kept.
            if (next < 0 || headEnd < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            // next - 2 drops the CRLF in front of the next delimiter, so content holds just the
            // part's bytes.
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            // The leading \s keeps "name=" from matching inside "filename="; a part with a
            // filename is stored as a file, any other as a text field.
            String name = attr(head, "\\sname="), filename = attr(head, "\\sfilename=");
            if (filename == null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                // Case-insensitive, so "content-type:" and "Content-Type:" both match.
                String type = attr(head, "(?i)content-type:\\s*");
                files.put(name, new Part(filename, type == null ? "application/octet-stream" : type, content));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        // Takes a quoted value without its quotes, or a bare one ended by whitespace or ';':
        // name="image" and name=image both give image.
        Matcher m = Pattern.compile(key + "(?:\"([^\"]*)\"|([^\\s;]+))").matcher(head);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    /**
     * Plain byte search: the first i at or after from where b occurs in a, or -1, which is also
     * the result when b is longer than what remains.
     */
    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- API ----

    private Object api(boolean post, String route, Map<String, String> p, Map<String, Part> files) {
        // Routes match exactly; an unknown one returns null, which handle answers with a 404.
        switch (route) {
            case "/portal/Categories":
                // Lists only top-level categories (parent null), in seed order, together with the
                // current android version.
                return ok("获取成功", map("ver", map("android", version),
                        "category", seed.categories.stream().filter(c -> c.parent == null).map(c -> map("id", c.id, "name", c.name)).toList()));
            case "/portal/lists/getCategoryPostLists":
                return postList(p.get("category_id"), page(p));
            case "/portal/Articles/read":
                return read(p);
            case "/user/comments":
                // The same route adds a comment on POST and lists comments for any other method.
                return post ? addComment(p) : comments(p.get("object_id"), page(p));
            case "/user/favorites/my":
                return myFavorites(p);
            case "/user/favorites":
                return addFavorite(p);
            case "/user/favorites/del":
                return removeFavorite(p);
            case "/user/dolike":
                return like(p, true);
            case "/user/cancelLike":
                return like(p, false);
            case "/portal/search":
                return search(p.get("keyword"));
            case "/portal/categories/ranking":
                return ranking(p.get("cid"));
            case "/user/verification_code/send":
                return sendCode(p.get("username"));
            case "/user/public/register":
                return register(p);
            case "/user/public/login": {
                User u = byMobile(p.get("username"));
                // A missing password compares unequal and fails the same way as a wrong one.
                return u == null || !u.password.equals(p.get("password")) ? fail("用户名或密码错误") : login(u, "登录成功");
            }
            case "/user/public/qq":
            case "/user/public/wx":
                // The route's last segment, "qq" or "wx", is the openid key looked up.
                return thirdLogin(route.substring("/user/public/".length()), p.get("openid"));
            case "/user/public/mobileCheck": {
                String m = p.get("mobile");
                // This route, like avatar, answers with numeric codes 0 and 1 instead of the
                // strings most routes use; data.mobile is "0" for an unregistered number and the
                // number itself otherwise.
                if (!isMobile(m)) {
                    return res(0, "手机号格式不正确", null);
                }
                return res(1, "检测成功", map("mobile", byMobile(m) == null ? "0" : m));
            }
            case "/user/public/bindThirdParty":
                return bind(p);
            case "/user/public/unbindThirdParty": {
                User u = user(p);
                if (u == null) {
                    return fail("请先登录");
                }
                // String.valueOf makes a missing type the text "null", which is never a key;
                // remove returns null when nothing was bound, giving the not-bound failure.
                return u.openid.remove(String.valueOf(p.get("type"))) == null ? fail("未绑定") : ok("解绑成功", null);
            }
            case "/user/profile/userInfo":
                return userInfo(post, p);
            case "/user/profile/Avatarupload":
                return avatar(p, files.get("image"));
            case "/user/public/passwordReset":
                return passwordReset(p);
            default:
                return null;
        }
    }

    /**
     * An unknown category gives code "0" but still carries an empty list with has_next_page "0";
     * banners are added on page 1 only and come from every post of the category and its
     * sub-categories, not just that page.
     */
    private Object postList(String cid, int page) {
        if (cat(cid) == null) {
            return res("0", "栏目不存在", map("list", List.of(), "has_next_page", "0"));
        }
        List<Post> all = postsOf(cid);
        Map<String, Object> data = paged(all, page, this::item);
        if (page == 1) {
            data.put("banner", banners(all));
        }
        return ok("获取成功", data);
    }

    /**
     * Every read counts a hit, anonymous ones too; without a token the key is "", so favorite and
     * dolike report "0".
     */
    private Object read(Map<String, String> p) {
        Post x = post(p.get("id"));
        if (x == null) {
            return fail("文章不存在");
        }
        User u = user(p);
        String key = u == null ? "" : u.id + ":" + x.id;
        x.post_hits++;
        // comment_count counts every comment on the post, including ones added while running.
        return ok("获取成功", map("id", x.id, "post_title", x.post_title, "post_source", x.post_source,
                "post_content", x.post_content, "create_time", x.published_time, "post_hits", String.valueOf(x.post_hits),
                "comment_count", String.valueOf(seed.comments.stream().filter(c -> c.object_id.equals(x.id)).count()),
                "post_like", String.valueOf(x.post_like),
                "favorite", favorites.contains(key) ? "1" : "0", "dolike", likes.contains(key) ? "1" : "0",
                "share", "http://news.example:8088/article/" + x.id,
                "imgs", x.imgs.stream().map(i -> map("url", abs(i))).toList()));
    }

    /**
     * Walks the comments backwards, so the most recently added come first before paged cuts out
     * the page.
     */
    private Object comments(String objectId, int page) {
        List<Cmt> all = new ArrayList<>();
        for (int i = seed.comments.size() - 1; i >= 0; i--) {
            if (seed.comments.get(i).object_id.equals(objectId)) {
                all.add(seed.comments.get(i));
            }
        }
        return ok("获取成功", paged(all, page, c -> {
            // orElseThrow: a comment whose user is not found throws, which handle turns into a
            // failure response.
            User u = seed.users.stream().filter(x -> x.id.equals(c.user_id)).findFirst().orElseThrow();
            return map("content", c.content, "create_time", c.create_time, "user", map("user_nickname", u.nickname, "avatar", avatar(u)));
        }));
    }

    private Object addComment(Map<String, String> p) {
        User u = user(p);
        Post x = post(p.get("object_id"));
        String content = p.get("content");
        if (u == null) {
            return fail("请先登录");
        } else if (x == null) {
            return fail("文章不存在");
        } else if (content == null || content.trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        Cmt c = new Cmt();
        c.object_id = x.id;
        c.user_id = u.id;
        c.content = content.trim();
        c.create_time = String.valueOf(System.currentTimeMillis() / 1000);
        seed.comments.add(c);
        return ok("评论成功", null);
    }

    private Object myFavorites(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail("请先登录");
        }
        List<Post> mine = new ArrayList<>();
        // Walking favorites from the end lists the user's newest favorite first.
        for (int i = favorites.size() - 1; i >= 0; i--) {
            String[] f = favorites.get(i).split(":");
            if (f[0].equals(u.id)) {
                mine.add(post(f[1]));
            }
        }
        // Unlike paged, this returns the bare list of items with no has_next_page flag.
        return ok("获取成功", slice(mine, page(p)).stream().map(this::item).toList());
    }

    private Object addFavorite(Map<String, String> p) {
        User u = user(p);
        // Adding a favorite reads object_id, while removing and liking read id.
        Post x = post(p.get("object_id"));
        if (u == null) {
            return fail("请先登录");
        } else if (x == null) {
            return fail("文章不存在");
        } else if (favorites.contains(u.id + ":" + x.id)) {
            return fail("已收藏");
        }
        favorites.add(u.id + ":" + x.id);
        return ok("收藏成功", null);
    }

    private Object removeFavorite(Map<String, String> p) {
        User u = user(p);
        Post x = post(p.get("id"));
        if (u == null) {
            return fail("请先登录");
        } else if (x == null) {
            return fail("文章不存在");
        } else if (!favorites.remove(u.id + ":" + x.id)) {
            return fail("未收藏");
        }
        return ok("取消收藏成功", null);
    }

    // Adds or removes a like, which moves the article's like count
    private Object like(Map<String, String> p, boolean add) {
        User u = user(p);
        Post x = post(p.get("id"));
        if (u == null) {
            return fail("请先登录");
        } else if (x == null) {
            return fail("文章不存在");
        }
        String key = u.id + ":" + x.id;
        // Set.add and Set.remove report whether anything changed, so a repeated like or an unlike
        // without a like fails and post_like moves by exactly one per accepted call.
        if (add ? !likes.add(key) : !likes.remove(key)) {
            return fail(add ? "已点赞" : "未点赞");
        }
        x.post_like += add ? 1 : -1;
        return ok(add ? "点赞成功" : "取消点赞成功", null);
    }

    private Object search(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            // A blank keyword gives code "0" with an empty list as data.
            return res("0", "请输入关键词", List.of());
        }
        // Case-insensitive substring match on titles only; results keep the newest-first order and
        // are not paged.
        String k = keyword.trim().toLowerCase();
        return ok("获取成功", seed.posts.stream().filter(x -> x.post_title.toLowerCase().contains(k))
                .map(this::item).toList());
    }

    private Object ranking(String cid) {
        // Sub-categories of cid ordered by the summed hits of their posts, most first; a cid with
        // no sub-categories gives the failure below.
        List<Cat> towns = seed.categories.stream().filter(c -> c.parent != null && c.parent.equals(cid))
                .sorted(Comparator.comparingInt((Cat c) -> postsOf(c.id).stream().mapToInt(x -> x.post_hits).sum()).reversed())
                .toList();
        if (towns.isEmpty()) {
            return fail("栏目不存在");
        }
        // Banners come from the parent's posts, sub-categories included.
        return ok("获取成功", map("list", towns.stream().map(c -> map("id", c.id, "name", c.name)).toList(),
                "banner", banners(postsOf(cid))));
    }

    private Object sendCode(String mobile) {
        if (!isMobile(mobile)) {
            return fail("手机号格式不正确");
        }
        // Six digits with leading zeros, so 42 becomes "000042"; it is printed to stdout for local
        // runs and readable through lastCode.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[portal] code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private boolean useCode(String mobile, String code) {
        // The code must equal the newest one sent to that phone; a match removes it so it works
        // once, a mismatch leaves it in place.
        return code != null && code.equals(codes.get(mobile)) && codes.remove(mobile) != null;
    }

    private Object register(Map<String, String> p) {
        String m = p.get("username"), password = p.get("password"), nickname = p.get("nickname");
        // Checks run in order and the code is consumed only after the number, password length and
        // uniqueness pass, so an earlier failure leaves the code usable.
        if (!isMobile(m)) {
            return fail("手机号格式不正确");
        } else if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        } else if (byMobile(m) != null) {
            return fail("该手机号已注册");
        } else if (!useCode(m, p.get("verification_code"))) {
            return fail("验证码错误");
        }
        User u = new User();
        // Ids follow the list size, so the third user gets "3".
        u.id = String.valueOf(seed.users.size() + 1);
        u.mobile = m;
        u.password = password;
        // A blank or missing nickname becomes a fixed prefix plus the last four digits of the
        // 11-digit number, so 13800001234 gives the suffix 1234.
        u.nickname = nickname == null || nickname.trim().isEmpty() ? "用户" + m.substring(7) : nickname.trim();
        seed.users.add(u);
        return login(u, "注册成功");
    }

    /**
     * The token is 16 random bytes as 32 lowercase hex characters; registration calls this too, so
     * a new user is logged in at once.
     */
    private Object login(User u, String msg) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = HexFormat.of().formatHex(b);
        tokens.put(token, u);
        return ok(msg, map("token", token, "username", u.mobile, "nickname", u.nickname));
    }

    private Object thirdLogin(String type, String openid) {
        if (openid == null || openid.isEmpty()) {
            return fail("缺少openid");
        }
        User u = byOpenid(type, openid);
        // An unknown openid gives code "2", with no token, telling the client to bind it to a
        // phone account through bindThirdParty.
        return u == null ? res("2", "未绑定", null) : login(u, "登录成功");
    }

    /**
     * Finds the user by phone number, refuses an openid already held by another user, and replaces
     * any openid of the same type that this user had.
     */
    private Object bind(Map<String, String> p) {
        String type = p.get("type"), openid = p.get("openid");
        User u = byMobile(p.get("mobile"));
        if (!"qq".equals(type) && !"wx".equals(type)) {
            return fail("绑定类型错误");
        } else if (openid == null || openid.isEmpty()) {
            return fail("缺少openid");
        } else if (u == null) {
            return fail("该手机号未注册");
        }
        User other = byOpenid(type, openid);
        if (other != null && other != u) {
            return fail("该账号已绑定其他用户");
        }
        u.openid.put(type, openid);
        return ok("绑定成功", map("username", u.mobile, "nickname", u.nickname));
    }

    private Object userInfo(boolean post, Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail("请先登录");
        }
        // POST renames (trimmed, blank refused); any other method returns the profile, with qqbind
        // and wxbind as the numbers 1 or 0.
        if (post) {
            String nickname = p.get("user_nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return fail("昵称不能为空");
            }
            u.nickname = nickname.trim();
            return ok("修改成功", null);
        }
        return ok("获取成功", map("user_nickname", u.nickname, "avatar", avatar(u), "mobile", u.mobile,
                "qqbind", u.openid.containsKey("qq") ? 1 : 0, "wxbind", u.openid.containsKey("wx") ? 1 : 0));
    }

    private Object avatar(Map<String, String> p, Part image) {
        User u = user(p);
        if (u == null) {
            return res(0, "请先登录", null);
        } else if (image == null || image.data().length == 0) {
            return res(0, "请选择图片", null);
        }
        String name = image.filename().toLowerCase();
        // The path is avatar/<userId>_<uploads+1><extension>: user 3 sending "Me.PNG" as the first
        // upload gets avatar/3_1.png, and a name without a dot gets .jpg.
        String path = "avatar/" + u.id + "_" + (uploads.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        uploads.put(path, image);
        // The new URL points back at this server, so later /upload/ requests return the stored
        // bytes.
        u.avatar = UPLOAD + path;
        return res(1, "上传成功", map("file", u.avatar));
    }

    private Object passwordReset(Map<String, String> p) {
        String m = p.get("username"), password = p.get("password");
        // The code is consumed only after the account and the new password pass their checks.
        User u = byMobile(m);
        if (u == null) {
            return fail("该手机号未注册");
        } else if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        } else if (!useCode(m, p.get("verification_code"))) {
            return fail("验证码错误");
        }
        u.password = password;
        return ok("密码重置成功", null);
    }

    // ---- helpers ----

    private Map<String, Object> item(Post x) {
        // The list item shared by post lists, favorites and search; thumbnail is "" when the post
        // has none and is sent as stored, not through abs.
        return map("id", x.id, "post_title", x.post_title, "post_source", x.post_source, "published_time", x.published_time,
                "post_hits", String.valueOf(x.post_hits), "more", map("thumbnail", x.thumbnail == null ? "" : x.thumbnail));
    }

    /**
     * A banner's image is the first of imgs, or the thumbnail when imgs is empty, made absolute by
     * abs.
     */
    private List<Object> banners(List<Post> posts) {
        return posts.stream().filter(x -> x.banner)
                .map(x -> map("id", x.id, "title", x.post_title, "image", abs(x.imgs.isEmpty() ? x.thumbnail : x.imgs.get(0))))
                .collect(Collectors.toList());
    }

    // The posts of a category and of its sub-categories, newest first
    private List<Post> postsOf(String cid) {
        // A post matches when its category is cid or its category's parent is cid, so only one
        // level of nesting counts.
        return seed.posts.stream().filter(x -> x.category_id.equals(cid) || cid.equals(cat(x.category_id).parent)).toList();
    }

    private Cat cat(String id) {
        return seed.categories.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    private Post post(String id) {
        return seed.posts.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    private User user(Map<String, String> p) {
        // The token arrives as the XX-Token parameter, from the query or the form body; an unknown
        // or missing token gives null, which the handlers treat as not logged in.
        return tokens.get(p.get("XX-Token"));
    }

    private User byMobile(String mobile) {
        return seed.users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private User byOpenid(String type, String openid) {
        return seed.users.stream().filter(u -> openid.equals(u.openid.get(type))).findFirst().orElse(null);
    }

    private static String avatar(User u) {
        return u.avatar != null ? u.avatar : UPLOAD + "avatar.png";
    }

    private static String abs(String url) {
        // Anything starting with http counts as absolute; other values get the upload prefix.
        return url.startsWith("http") ? url : UPLOAD + url;
    }

    private static boolean isMobile(String m) {
        // Exactly 11 digits, the first of them 1.
        return m != null && m.matches("1\\d{10}");
    }

    private static int page(Map<String, String> p) {
        // A missing page means 1, zero or negative values are raised to 1, and a non-numeric value
        // throws, which handle turns into a failure.
        return p.get("page") == null ? 1 : Math.max(1, Integer.parseInt(p.get("page")));
    }

    private static <T> List<T> slice(List<T> all, int page) {
        // Both bounds are clamped to the size, so a page past the end is empty: with 23 items page
        // 3 is indices 20 to 23 and page 4 is 23 to 23.
        return all.subList(Math.min((page - 1) * PAGE_SIZE, all.size()), Math.min(page * PAGE_SIZE, all.size()));
    }

    // One page of a list, and whether more follow
    private static <T> Map<String, Object> paged(List<T> all, int page, Function<T, Object> f) {
        // has_next_page is "1" when items remain after this page: with 23 items page 2 gives 20 <
        // 23, so "1", and page 3 gives 30 < 23, so "0".
        return map("list", slice(all, page).stream().map(f).toList(), "has_next_page", page * PAGE_SIZE < all.size() ? "1" : "0");
    }

    /**
     * Takes alternating keys and values; the LinkedHashMap keeps that order in the JSON, and
     * Gson's default leaves out entries whose value is null.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * code goes out as given, so callers choose the strings "1"/"0" or numbers; data is left out
     * when null.
     */
    private static Map<String, Object> res(Object code, String msg, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return res("1", msg, data);
    }

    /**
     * Always code "0" with no data.
     */
    private static Map<String, Object> fail(String msg) {
        return res("0", msg, null);
    }
}
