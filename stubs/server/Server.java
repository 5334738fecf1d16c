// Stand-in for the app's backend and Qiniu's upload service: in-memory state over HTTP :80 and HTTPS :443 on 127.0.0.1, JDK only.
import com.sun.net.httpserver.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    static final Charset U = StandardCharsets.UTF_8, ISO = StandardCharsets.ISO_8859_1;
    static final String AK = "stubAccessKey", SK = "stubSecretKey", BUCKET = "merchant";
    static final List<R> users = new ArrayList<>(), jobs = new ArrayList<>(), seekers = new ArrayList<>(), enrolls = new ArrayList<>(),
            consults = new ArrayList<>(), pays = new ArrayList<>(), wallet = new ArrayList<>(), assess = new ArrayList<>(),
            rates = new ArrayList<>(), withdrawals = new ArrayList<>(), orders = new ArrayList<>(), agents = new ArrayList<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>(), sms = new HashMap<>();
    static final Random rnd = new Random();
    static int seq = 100;

    static final Object[][] AREA = {{1, "广东省", 0}, {2, "广州市", 1}, {3, "天河区", 2}, {4, "越秀区", 2}, {5, "深圳市", 1}, {6, "南山区", 5},
            {7, "福田区", 5}, {8, "北京市", 0}, {9, "北京市", 8}, {10, "海淀区", 9}, {11, "朝阳区", 9}};
    static final String[] TYPES = {"促销", "传单派发", "服务员", "家教", "礼仪模特", "其他"}, SEX = {"不限", "女", "男"},
            SETTLE = {"日结", "周结", "月结", "完工结"}, IDENTITY = {"", "学生", "社会人士"};
    static final String JOBF = "show_province show_city show_area title config_job_id people_num req_identity req_height req_sex req_downage "
            + "req_upage salary unit settlement_type job_info contact contact_way work_start_time work_end_time salary_remark commission "
            + "welfare req_ability req_specific interview_address work_remark";

    static class R extends LinkedHashMap<String, Object> {
        R with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (Exception e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) d(k);
        }

        long l(String k) {
            return (long) d(k);
        }
    }

    static R r(Object... kv) {
        return new R().with(kv);
    }

    static R pick(R src, String keys) {
        R o = new R();
        for (String k : keys.split(" ")) o.put(k, src.getOrDefault(k, ""));
        return o;
    }

    static R find(List<R> l, String k, Object v) {
        for (R x : l) if (!String.valueOf(v).isEmpty() && x.s(k).equals(String.valueOf(v))) return x;
        return null;
    }

    static R add(List<R> l, R x) {
        x.put("id", ++seq);
        l.add(x);
        return x;
    }

    static R ok(Object... kv) {
        return r("status", 1, "msg", "操作成功").with(kv);
    }

    static R no(String msg) {
        return r("status", 0, "msg", msg);
    }

    public static void main(String[] a) throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyManagerFactory k = KeyManagerFactory.getInstance("SunX509");
        k.init(KeyStore.getInstance(new File(a.length > 0 ? a[0] : "keystore.jks"), pw), pw);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(k.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(c));
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 64);
        for (HttpServer x : new HttpServer[]{s, h}) {
            x.createContext("/", Server::handle);
            x.setExecutor(Executors.newFixedThreadPool(16));
            x.start();
        }
        System.out.println("listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    static void handle(HttpExchange x) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            URI u = x.getRequestURI();
            R p = new R();
            form(u.getRawQuery(), p);
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            boolean mp = ct.startsWith("multipart/");
            byte[] file = mp ? multipart(body, ct, p) : null;
            if (!mp) form(new String(body, U), p);
            Object o;
            synchronized (Server.class) {
                // Unlike Qiniu, which takes form uploads on its upload hosts, this treats any
                // multipart request as an upload, whatever its host, port or path.
                o = mp ? upload(p, file) : route(u.getRawPath(), p);
                out = o instanceof byte[] ? (byte[]) o : json(new StringBuilder(), o == null ? r("error", "not found") : o).toString().getBytes(U);
            }
            if (o instanceof byte[]) type = out.length > 1 && out[1] == 'P' ? "image/png" : "image/jpeg";
            else if (o == null) code = 404;
            else if (o instanceof R && ((R) o).containsKey("error")) code = 401;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = json(new StringBuilder(), no(String.valueOf(e))).toString().getBytes(U);
        }
        System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + x.getRequestURI() + " -> " + code);
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("X-Reqid", "stub" + System.nanoTime());
        x.sendResponseHeaders(code, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    static void form(String q, R p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, U);
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] multipart(byte[] body, String ct, R p) {
        String b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = null;
        for (String part : new String(body, ISO).split(Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String v = part.substring(h + 4);
            byte[] val = (v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v).getBytes(ISO);
            if (part.substring(0, h).contains("filename=")) file = val;
            else p.put(m.group(1), new String(val, U));
        }
        return file;
    }

    static StringBuilder json(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) json(b.append(b.charAt(b.length() - 1) == '{' ? "" : ","), e.getKey()).append(':')
                    .append(json(new StringBuilder(), e.getValue()));
            return b.append('}');
        }
        if (v instanceof Collection) {
            b.append('[');
            for (Object o : (Collection<?>) v) json(b.append(b.charAt(b.length() - 1) == '[' ? "" : ","), o);
            return b.append(']');
        }
        if (v instanceof Number) return b.append(v instanceof Double ? money((Double) v) : v);
        b.append('"');
        for (char c : String.valueOf(v).toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"');
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String fmt(long t, String pattern) {
        return t == 0 ? "" : DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(t).atZone(ZoneId.systemDefault()));
    }

    static String stamp() {
        return fmt(now(), "yyyy-MM-dd HH:mm:ss");
    }

    static long day(String s) {
        try {
            return s.matches("\\d{9,}") ? Long.parseLong(s)
                    : LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern("u-M-d")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (Exception e) {
            return 0;
        }
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.2f", d);
    }

    static String token() {
        String a = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(a.charAt(rnd.nextInt(62)));
        return b.toString();
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static String sign(String data) throws Exception {
        Mac m = Mac.getInstance("HmacSHA1");
        m.init(new SecretKeySpec(SK.getBytes(U), "HmacSHA1"));
        return b64(m.doFinal(data.getBytes(U)));
    }

    static String at(String[] a, int i) {
        return i < a.length ? a[i] : "";
    }

    static String opt(String[] a, String idx) {
        int i = (int) r("i", idx).d("i");
        return i >= 0 && i < a.length ? a[i] : "";
    }

    static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.isEmpty()) l.add(x);
        return l;
    }

    static List<R> page(List<R> l, R p) {
        int from = (Math.max(1, p.i("page")) - 1) * 10;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + 10));
    }

    static String area(String id) {
        for (Object[] a : AREA) if (a[0].toString().equals(id)) return (String) a[1];
        return "";
    }

    static boolean code(R p, String type) {
        String k = p.s("mobile") + "|" + type, c = codes.get(k);
        if (c == null || !c.equals(p.s("verify_code"))) return false;
        codes.remove(k);
        return true;
    }

    static R mine(R u, String jobId) {
        R j = find(jobs, "id", jobId);
        return j != null && j.s("business_id").equals(u.s("id")) ? j : null;
    }

    static int tab(R j) {
        return j.i("ended") == 1 ? 3 : j.i("is_audit") == 1 ? 2 : 1;
    }

    static R hired(R j, String userId) {
        for (R e : enrolls) if (e.s("job_id").equals(j.s("id")) && e.s("user_id").equals(userId) && e.i("state") == 2) return e;
        return null;
    }

    static R seeker(R e) {
        R s = find(seekers, "id", e.s("user_id"));
        return s == null ? new R() : s;
    }

    static R emp(R e) {
        R s = seeker(e);
        return pick(e, "job_id user_id is_finish assessments bassessments").with("eid", e.get("id"), "age", s.i("age"), "sex", s.i("sex"),
                "year", s.i("year"), "name", s.s("name"), "mobile", s.s("mobile"), "sid", s.s("sid"), "money", money(e.d("money")));
    }

    static R rec(R x) {
        R e = find(enrolls, "id", x.s("eid"));
        e = e == null ? new R() : e;
        return pick(x, "id title user_id job_id status days s_time").with("money", money(x.d("money")), "is_finish", e.i("is_finish"),
                "assessments", e.i("assessments"), "bassessments", e.i("bassessments"), "sid", seeker(e).s("sid"));
    }

    static R cons(R c) {
        return pick(c, "id job_id ask_user_id answer_user_id ask_content answer_content name created_at protrait");
    }

    static int count(R j, int state, int finish) {
        int n = 0;
        for (R e : enrolls) if (e.s("job_id").equals(j.s("id")) && e.i("state") == state && (finish < 0 || e.i("is_finish") == finish)) n++;
        return n;
    }

    static void entry(R u, String type, double amount) {
        add(wallet, r("business_id", u.get("id"), "account_type", type, "trading_time", String.valueOf(now()),
                "Refill_num", (amount > 0 ? "+" : "") + money(amount)));
    }

    // what is due now: the open claims, else the days worked since hiring (until finished or today) not yet paid, at the job's salary
    static double[] due(R e, R j) {
        double d = 0, m = 0;
        for (R x : pays) if (x.s("eid").equals(e.s("id")) && x.i("status") == 0) { d += x.d("days"); m += x.d("money"); }
        if (d > 0) return new double[]{d, m};
        long lu = e.l("luyongtime"), end = e.l("finishtime") > 0 ? e.l("finishtime") : now();
        d = e.i("is_finish") == 2 || lu == 0 ? 0 : Math.max(0, Math.max(1, (end - lu + 86399) / 86400) - e.i("days"));
        return new double[]{d, d * j.d("salary")};
    }

    static void saveJob(R j, R p) {
        for (String k : JOBF.split(" ")) j.put(k, p.s(k));
        j.put("is_short", p.s("is_short").matches("长期|1") ? "1" : "2");
        j.put("is_offline", p.s("is_offline").matches("需要|1") ? "1" : "0");
        for (String k : "work_start_period work_end_period enroll_deadline".split(" ")) j.put(k, day(p.s(k)));
        if (!p.s("pic_job").isEmpty()) j.put("pic_job", p.s("pic_job"));
        String[] pl = p.s("address").split(","), la = p.s("latitude").split(","), lo = p.s("longitude").split(","),
                lt = p.s("lat").split(","), lg = p.s("lng").split(","), st = p.s("work_start_time").split(","), et = p.s("work_end_time").split(",");
        List<R> a = new ArrayList<>(), t = new ArrayList<>();
        for (int i = 0; i < pl.length; i++)
            if (!pl[i].isEmpty()) a.add(r("place", pl[i], "latitude", at(la, i), "longitude", at(lo, i), "lat", at(lt, i), "lng", at(lg, i)));
        for (int i = 0; i < Math.max(st.length, et.length); i++)
            if (!(at(st, i) + at(et, i)).isEmpty()) t.add(r("work_start_time", at(st, i), "work_end_time", at(et, i)));
        j.put("address", a);
        j.put("time", t);
    }

    static R options() {
        List<R> t = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) t.add(r("id", i + 1, "title", TYPES[i]));
        return ok("req_identity", r("1", IDENTITY[1], "2", IDENTITY[2]), "req_sex", List.of(SEX), "config_job_id", t,
                "req_height", List.of("身高不限", "150cm以上", "155cm以上", "160cm以上", "165cm以上", "170cm以上", "175cm以上", "180cm以上"),
                "req_upage", List.of("不限", "20", "25", "30", "35", "40", "45", "50"), "req_downage", List.of("不限", "16", "18", "20", "22", "25"),
                "unit", List.of("元/天", "元/小时", "元/月", "元/次"), "settlement_type", List.of(SETTLE),
                "welfare", List.of("包工作餐", "包住宿", "交通补助"), "req_ability", List.of("形象好", "服从安排", "积极主动", "认真负责", "吃苦耐劳"));
    }

    static R upload(R p, byte[] f) throws Exception {
        String[] t = p.s("token").split(":");
        // Unlike Qiniu, this checks only the token's signature and deadline. Qiniu stores the file
        // in the bucket named by the policy's scope and, for a bucket:key scope, only under that
        // key; here the scope is ignored and every file goes into one map.
        if (f == null || t.length != 3 || !t[1].equals(sign(t[2]))) return r("error", "bad token");
        Matcher d = Pattern.compile("\"deadline\":(\\d+)").matcher(new String(Base64.getUrlDecoder().decode(t[2]), U));
        if (!d.find() || Long.parseLong(d.group(1)) < now()) return r("error", "expired token");
        byte[] h = new byte[21];
        h[0] = 0x16;
        // Unlike Qiniu's etag, which for files over 4 MB hashes each 4 MB block and then the block
        // hashes, this always takes one SHA-1 of the whole file.
        System.arraycopy(MessageDigest.getInstance("SHA-1").digest(f), 0, h, 1, 20);
        String key = p.s("key").isEmpty() ? b64(h) : p.s("key");
        files.put(key, f);
        return r("hash", b64(h), "key", key);
    }

    static Object route(String path, R p) throws Exception {
        if (path.startsWith("/operator/")) return operator(path.substring(10), p);
        String mob = p.s("mobile");
        R m, j, e;
        switch (path) {
            case "/v2/query": {
                // Unlike Qiniu, which answers per access key and bucket, this ignores the query
                // parameters and returns the same hosts every time.
                R hosts = r("main", List.of("up.qiniup.com"), "backup", List.of("upload.qiniup.com"));
                return r("ttl", 86400, "up", r("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts));
            }
            case "/api/get_qiniu_token": {
                String policy = b64(("{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (now() + 3600) + "}").getBytes(U));
                return ok("token", AK + ":" + sign(policy) + ":" + policy);
            }
            case "/api/area/getarea": {
                List<R> l = new ArrayList<>();
                for (Object[] a : AREA) l.add(r("id", a[0], "name", a[1], "parentid", a[2]));
                return l;
            }
            case "/api/commont/joboption":
                return options();
            case "/api/get_verify_code": {
                if (!mob.matches("1\\d{10}")) return no("请输入正确的手机号码");
                String c = String.format("%06d", rnd.nextInt(1000000));
                codes.put(mob + "|" + p.s("type"), c);
                sms.put(mob, "【兼职】您的验证码是" + c);
                return ok("msg", "验证码已发送");
            }
            case "/api/login":
                m = find(users, "mobile", mob);
                if (m == null || !m.s("password").equals(p.s("password"))) return no("手机号或密码错误");
                if (m.i("is_complete") == 0) return no("请先完善资料").with("token", m.s("token"));
                return ok("msg", "登录成功", "token", m.s("token"), "data", pick(m, "id name logo is_auth is_check weixin_nickname weixin_openid")
                        .with("balance", money(m.d("balance"))));
            case "/api/mregister":
                if (find(users, "mobile", mob) != null) return no("该手机号已注册");
                if (p.s("password").isEmpty()) return no("请输入密码");
                if (!code(p, "")) return no("验证码错误");
                m = add(users, r("mobile", mob, "password", p.s("password"), "token", token(), "role", 2, "is_complete", 0, "is_audit", 0,
                        "is_auth", 0, "is_check", 0, "auth_type", 0, "balance", 0.0, "cate_auth", 0, "daizhao", 0, "shangwu", 0,
                        "created_at", stamp(), "updated_at", stamp()));
                return ok("msg", "注册成功", "token", m.s("token"));
            case "/api/forgetpassword":
            case "/api/teacherapi/editpd":
                m = find(users, "mobile", mob);
                if (m == null) return no("该手机号未注册");
                if (p.s("password").isEmpty() || p.containsKey("password_confirmation") && !p.s("password").equals(p.s("password_confirmation")))
                    return no("两次输入的密码不一致");
                if (!code(p, path.endsWith("editpd") ? "" : "reset")) return no("验证码错误");
                m.put("password", p.s("password"));
                return ok("msg", "密码修改成功", "token", m.s("token"));
            case "/api/checkmobile":
                m = find(users, "id", p.s("uid"));
                if (m == null || !m.s("mobile").equals(mob)) return no("手机号与账号不符");
                if (!code(p, "")) return no("验证码错误");
                m.put("is_check", 1);
                return ok("msg", "手机验证成功");
            case "/api/wx/business/switchauthtype":
                m = find(users, "id", p.s("id"));
                if (m == null) return no("用户不存在");
                m.put("auth_type", p.s("auth_type").equals("1") ? 1 : 0);
                return ok("msg", "已切换认证类型");
            case "/api/wx/business/addagent":
                if (p.s("contact").isEmpty() || p.s("telephone").isEmpty()) return no("请填写联系人和电话");
                add(agents, pick(p, "type contact telephone weixin email"));
                return ok("msg", "提交成功，我们会尽快与您联系");
            case "/api/wx/business/editoffice": {
                j = find(jobs, "id", p.s("job_id"));
                if (j == null) return no("职位不存在");
                R d = pick(j, "id " + JOBF + " is_short is_offline work_start_period work_end_period enroll_deadline pic_job address time");
                for (String k : "welfare req_ability req_specific".split(" ")) d.put(k, list(j.s(k)));
                return ok("data", d);
            }
            case "/api/wx/business/remark":
                e = find(enrolls, "id", p.s("eid"));
                if (e == null || e.i("state") != 2) return no("录用记录不存在");
                if (e.i("bassessments") == 1) return no("已经评价过了");
                if (p.s("business_content").isEmpty()) return no("请填写评价内容");
                e.put("bassessments", 1);
                add(assess, pick(e, "job_id user_id").with("eid", e.get("id"), "business_id", find(jobs, "id", e.s("job_id")).get("business_id"),
                        "business_content", p.s("business_content"), "user_star", p.i("user_star"), "created_at", stamp()));
                return ok("msg", "评价成功");
            case "/api/getalipayorderid": {
                m = find(users, "id", p.s("uid"));
                if (m == null || p.i("money") <= 0) return no("请输入正确的充值金额");
                R o = add(orders, r("business_id", m.get("id"), "money", (double) p.i("money"), "paid", 0, "channel", "alipay"));
                return ok("orderstring", "out_trade_no=" + o.get("id") + "&total_amount=" + p.i("money"));
            }
        }
        if (path.startsWith("/api/wx/business/setison/")) {
            j = find(jobs, "id", p.s("jobid").isEmpty() ? path.substring(25) : p.s("jobid"));
            if (j == null || tab(j) != 2) return no("只能结束进行中的职位");
            j.put("ended", 1);
            return ok("msg", "职位已结束");
        }
        if (!path.startsWith("/api/")) return files.get(path.substring(1));
        R u = find(users, "token", p.s("token"));
        if (u == null) return no("请先登录");
        j = mine(u, p.s("job_id"));
        switch (path) {
            case "/api/busscomplete":
                if (p.s("name").isEmpty()) return no("请填写公司名称");
                u.putAll(pick(p, "name buss_manager_name buss_manager_tel buss_province buss_city buss_district address logo"));
                u.put("is_complete", 1);
                return ok("msg", "资料已提交，请等待审核");
            case "/api/wx/business/center":
                return ok("messages", pick(u, "id name logo buss_manager_name buss_manager_tel buss_province buss_city buss_district address cate_auth daizhao shangwu"),
                        "users", pick(u, "id mobile remember_token rong_token created_at updated_at weixin_openid weixin_nickname is_complete is_audit is_auth is_check role")
                                .with("password", ""));
            case "/api/wx/business/getBusinessBalance":
                return ok("balance", money(u.d("balance")));
            case "/api/wx/business/authindex":
                return ok("data", pick(u, "auth_type identity_card pic_identity_card_front pic_identity_card_back pic_work_card pic_buss_card "
                        + "buss_license pic_buss_license pic_other_qualification"));
            case "/api/wx/business/storeauth": {
                boolean person = p.s("auth_type").equals("1");
                R a = pick(p, person ? "identity_card pic_identity_card_front pic_identity_card_back pic_work_card pic_buss_card"
                        : "buss_license pic_buss_license pic_other_qualification");
                if (a.containsValue("")) return no("请填写完整的认证信息");
                u.putAll(a);
                u.put("auth_type", person ? 1 : 0);
                u.put("is_auth", 1);
                return ok("msg", "认证资料已提交，请等待审核");
            }
            case "/api/wx/business/createjob":
                if (u.i("is_auth") != 2) return no("商家认证通过后才能发布职位");
                if (p.s("title").isEmpty()) return no("请填写职位名称");
                saveJob(add(jobs, r("business_id", u.get("id"), "is_audit", 0, "ended", 0, "created", now(), "pic_job", "")), p);
                return ok("msg", "发布成功，请等待审核");
            case "/api/wx/business/updatejob":
                if (j == null) return no("职位不存在");
                if (tab(j) != 1) return no("职位已通过审核，不能修改");
                saveJob(j, p);
                j.put("is_audit", 0);
                return ok("msg", "修改成功，请等待审核");
            case "/api/wx/business/index": {
                List<R> l = new ArrayList<>();
                for (R x : jobs)
                    if (x.s("business_id").equals(u.s("id")) && tab(x) == p.i("type"))
                        l.add(0, pick(x, "id business_id title salary unit salary_remark commission job_info contact contact_way pic_job is_audit")
                                .with("people_num", x.i("people_num"), "created", fmt(x.l("created"), "yyyy-MM-dd"), "welfare", String.join(",", list(x.s("welfare"))),
                                        "num", count(x, 2, -1), "num1", count(x, 3, -1), "num3", count(x, 2, 1), "num4", count(x, 2, 0)));
                return ok("data", r("data", page(l, p)));
            }
            case "/api/wx/business/jobdetail": {
                if (j == null) return no("职位不存在");
                String type = opt(TYPES, String.valueOf(j.i("config_job_id") - 1));
                R d = pick(j, "pic_job title salary unit is_audit people_num work_start_time work_end_time commission job_info interview_address")
                        .with("city", area(j.s("show_city")), "created_date", fmt(j.l("created"), "yyyy-MM-dd"), "name", u.s("name"), "job_type", type,
                                "audit", tab(j) == 3 ? "已结束" : "审核通过", "req_sex", new int[]{3, 1, 2}[Math.floorMod(j.i("req_sex"), 3)],
                                "start", fmt(j.l("work_start_period"), "yyyy-MM-dd"), "end", fmt(j.l("work_end_period"), "yyyy-MM-dd"),
                                "s_type", opt(SETTLE, j.s("settlement_type")), "r_identity", opt(IDENTITY, j.s("req_identity")),
                                "enroll_end", fmt(j.l("enroll_deadline"), "yyyy-MM-dd"));
                List<R> c = new ArrayList<>();
                for (R x : consults) if (x.s("job_id").equals(j.s("id"))) c.add(cons(x));
                List<?> a = (List<?>) j.get("address");
                return ok("data", d, "address", a.isEmpty() ? List.of(r("place", "")) : a, "consulation", c);
            }
            case "/api/wx/business/consultlist": {
                if (j == null) return no("职位不存在");
                List<R> c = new ArrayList<>();
                for (R x : consults) if (x.s("job_id").equals(j.s("id"))) c.add(0, cons(x));
                return ok("data", r("data", page(c, p)));
            }
            case "/api/wx/business/consult": {
                R c = find(consults, "id", p.s("id"));
                if (c == null || mine(u, c.s("job_id")) == null) return no("留言不存在");
                if (p.s("answer_content").isEmpty()) return no("请填写回复内容");
                c.put("answer_content", p.s("answer_content"));
                c.put("answer_user_id", u.get("id"));
                return ok("msg", "回复成功");
            }
            case "/api/wx/business/enrolls": {
                if (j == null) return no("职位不存在");
                List<R> l = new ArrayList<>();
                for (R x : enrolls) if (x.s("job_id").equals(j.s("id")) && x.i("state") == p.i("type")) l.add(emp(x));
                return ok("data", r("data", l));
            }
            case "/api/wx/business/agree":
            case "/api/wx/business/finish":
            case "/api/wx/business/deleteenroll": {
                boolean agree = path.endsWith("agree"), finish = path.endsWith("finish");
                String how = p.s(agree ? "agree" : "type");
                if (!finish && !agree) how = "1";
                if (!how.matches("[12]")) return no("参数错误");
                int n = 0;
                for (String id : p.s(finish || agree ? "eid" : "id").split(",")) {
                    e = find(enrolls, "id", id.trim());
                    if (e == null || mine(u, e.s("job_id")) == null || e.i("state") != (agree ? 1 : finish ? 2 : 3) || finish && e.i("is_finish") != 0) continue;
                    n++;
                    if (agree) e.with("state", how.equals("1") ? 2 : 3, "luyongtime", how.equals("1") ? now() : 0L);
                    else if (finish) e.with("is_finish", how.equals("1") ? 1 : 2, "finishtime", now());
                    else enrolls.remove(e);
                }
                if (n == 0) return no("请选择要处理的人员");
                return ok("msg", agree ? (how.equals("1") ? "已录用" : "已设为不合适") : finish ? (how.equals("1") ? "已完工" : "已标记放鸽子") : "删除成功");
            }
            case "/api/wx/business/resume": {
                R s = find(seekers, "id", p.s("user_id"));
                if (s == null) return no("用户不存在");
                e = find(enrolls, "id", p.s("eid"));
                List<R> a = new ArrayList<>();
                for (R x : assess)
                    if (x.s("user_id").equals(s.s("id"))) {
                        m = find(users, "id", x.s("business_id"));
                        a.add(pick(x, "created_at business_content").with("name", m.s("name"), "logo", m.s("logo").equals("logo") ? "" : m.s("logo")));
                    }
                return ok("messages", pick(s, "name sex year mobile profession enrollment_year school schoolname zhuanye age self")
                        .with("is_finish", e == null ? 0 : e.i("is_finish")), "assessments", a);
            }
            case "/api/wx/business/record": {
                if (j == null) return no("职位不存在");
                List<R> d = new ArrayList<>(), d2 = new ArrayList<>();
                int paid = 0;
                for (R x : enrolls) if (x.s("job_id").equals(j.s("id")) && x.i("state") == 2) d.add(emp(x));
                for (R x : pays)
                    if (x.s("job_id").equals(j.s("id"))) {
                        d2.add(0, rec(x));
                        paid += x.i("status");
                    }
                return ok("data", d, "count", paid, "jobmessage", pick(j, "id title pic_job"), "data2", d2);
            }
            case "/api/wx/business/deletepay": {
                R x = find(pays, "id", p.s("id"));
                if (x == null || mine(u, x.s("job_id")) == null) return no("记录不存在");
                pays.remove(x);
                return ok("msg", "删除成功");
            }
            case "/api/wx/business/pay": {
                e = j == null ? null : hired(j, p.s("user_id"));
                if (e == null) return no("录用记录不存在");
                double[] due = due(e, j);
                return ok("data", pick(seeker(e), "name mobile"), "data1", r("salary", j.s("salary"), "settlement_type", opt(SETTLE, j.s("settlement_type"))),
                        "jiesuan", r("num", e.i("days"), "num1", money(e.d("money"))), "days", (int) due[0], "money", money(due[1]),
                        "balance", money(u.d("balance")), "enroll", pick(e, "luyongtime is_finish finishtime"));
            }
            case "/api/wx/business/gopay": {
                e = j == null ? null : hired(j, p.s("user_id"));
                double money = p.d("money");
                if (e == null) return no("录用记录不存在");
                if (money <= 0) return no("没有需要支付的工资");
                if (u.d("balance") < money) return no("余额不足，请先充值");
                u.put("balance", u.d("balance") - money);
                boolean claimed = false;
                for (R x : pays)
                    if (x.s("eid").equals(e.s("id")) && x.i("status") == 0) {
                        x.with("status", 1, "s_time", stamp());
                        claimed = true;
                    }
                if (!claimed) add(pays, r("eid", e.get("id"), "job_id", j.get("id"), "user_id", e.get("user_id"), "title", seeker(e).s("name"),
                        "money", money, "days", p.i("days"), "status", 1, "s_time", stamp()));
                e.with("days", e.i("days") + p.i("days"), "money", e.d("money") + money);
                entry(u, "工资", -money);
                return ok("msg", "支付成功");
            }
            case "/api/home/personcenter/account": {
                List<R> l = new ArrayList<>();
                for (R x : wallet) if (x.s("business_id").equals(u.s("id"))) l.add(0, pick(x, "account_type trading_time Refill_num"));
                return ok("balance", money(u.d("balance")), "lastcash_voucher", "0", "data", r("data", page(l, p)));
            }
            case "/api/home/wechat/businesspay": {
                if (p.i("money") <= 0) return no("请输入正确的充值金额");
                R o = add(orders, r("business_id", u.get("id"), "money", p.i("money") / 100.0, "paid", 0, "channel", "wechat"));
                return ok("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", o.s("id"), "package", "Sign=WXPay",
                        "noncestr", token(), "timestamp", String.valueOf(now()), "sign", token());
            }
            case "/api/getopenid":
                return ok("data", pick(u, "weixin_openid weixin_nickname").with("balance", money(u.d("balance"))));
            case "/api/saveopenid":
                if (p.s("weixin_openid").isEmpty()) return no("微信授权失败");
                u.putAll(pick(p, "weixin_openid weixin_nickname"));
                return ok("msg", "绑定成功");
            case "/api/removeopenid":
                u.with("weixin_openid", "", "weixin_nickname", "");
                return ok("msg", "已解除绑定");
            case "/api/weixingetmoney": {
                double money = p.d("mount");
                if (money <= 0) return no("请输入正确的提现金额");
                if (!u.s("mobile").equals(mob)) return no("手机号与账号不符");
                if (u.s("weixin_openid").isEmpty()) return no("请先绑定微信");
                if (u.d("balance") < money) return no("余额不足");
                if (!code(p, "tixian")) return no("验证码错误");
                u.put("balance", u.d("balance") - money);
                add(withdrawals, r("business_id", u.get("id"), "money", money, "openid", u.s("weixin_openid"), "created_at", stamp()));
                entry(u, "提现", -money);
                return ok("msg", "提现申请已提交");
            }
        }
        return null;
    }

    // the parties other than this app: audit desk, job seekers' app, phone, payment provider
    static Object operator(String op, R p) {
        R m = find(users, "mobile", p.s("mobile")), s = find(seekers, "id", p.s("seeker")), e = find(enrolls, "id", p.s("eid")),
                j = find(jobs, "id", p.s(op.equals("job") ? "id" : "job"));
        if (Set.of("audit", "auth", "agent", "merchant").contains(op) && m == null) return no("unknown merchant");
        if (Set.of("rate", "claim").contains(op) && (e == null || e.i("state") != 2)) return no("not hired");
        if (Set.of("apply", "ask").contains(op) && (s == null || j == null)) return no("unknown seeker or job");
        switch (op) {
            case "merchant":
                return pick(m, "id token is_complete is_audit is_auth is_check auth_type cate_auth daizhao shangwu weixin_openid").with("status", 1, "balance", money(m.d("balance")));
            case "audit":
                m.put("is_audit", p.i("is_audit"));
                return ok();
            case "auth":
                m.put("is_auth", 2);
                return ok();
            case "agent": {
                String k = p.s("type").equals("1") ? "daizhao" : p.s("type").equals("2") ? "cate_auth" : "shangwu";
                m.put(k, m.i(k) + 1);
                return ok();
            }
            case "agents": {
                List<R> l = new ArrayList<>();
                for (R x : agents) if (x.s("telephone").equals(p.s("telephone"))) l.add(x);
                return ok("list", l);
            }
            case "job":
                if (j == null) return no("unknown job");
                j.put("is_audit", p.i("is_audit"));
                return ok();
            case "sms":
                return sms.containsKey(p.s("mobile")) ? ok("text", sms.get(p.s("mobile"))) : no("no sms");
            case "seeker":
                if (p.s("name").isEmpty()) return no("name required");
                s = add(seekers, pick(p, "name age sex school mobile year profession enrollment_year zhuanye self").with("schoolname", p.s("school")));
                s.put("sid", p.s("sid").isEmpty() ? s.s("id") : p.s("sid"));
                return ok("id", s.get("id"));
            case "apply":
                if (tab(j) != 2) return no("job not open");
                for (R x : enrolls) if (x.s("job_id").equals(j.s("id")) && x.s("user_id").equals(s.s("id"))) return no("already applied");
                return ok("eid", add(enrolls, r("job_id", j.get("id"), "user_id", s.get("id"), "state", 1, "is_finish", 0, "luyongtime", 0L,
                        "finishtime", 0L, "assessments", 0, "bassessments", 0, "days", 0, "money", 0.0, "created_at", stamp())).get("id"));
            case "ask":
                if (p.s("content").isEmpty()) return no("content required");
                return ok("id", add(consults, r("job_id", j.get("id"), "ask_user_id", s.get("id"), "answer_user_id", "", "ask_content", p.s("content"),
                        "answer_content", "", "name", s.s("name"), "created_at", stamp(), "protrait", "")).get("id"));
            case "rate":
                e.put("assessments", 1);
                add(rates, pick(e, "job_id user_id").with("eid", e.get("id"), "content", p.s("content"), "star", p.i("star"), "created_at", stamp()));
                return ok();
            case "claim": {
                if (p.i("days") <= 0) return no("days required");
                R job = find(jobs, "id", e.s("job_id"));
                return ok("id", add(pays, r("eid", e.get("id"), "job_id", job.get("id"), "user_id", e.get("user_id"), "title", seeker(e).s("name"),
                        "money", p.i("days") * job.d("salary"), "days", p.i("days"), "status", 0, "s_time", stamp())).get("id"));
            }
            case "paid": {
                R o = find(orders, "id", p.s("order"));
                if (o == null || o.i("paid") == 1) return no("unknown or paid order");
                o.put("paid", 1);
                m = find(users, "id", o.s("business_id"));
                m.put("balance", m.d("balance") + o.d("money"));
                entry(m, "充值", o.d("money"));
                return ok("balance", money(m.d("balance")));
            }
        }
        return null;
    }
}
