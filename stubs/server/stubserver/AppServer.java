/*
 * 替身：代替应用自己的服务器（http://app.example:6767/a/<消息号>），真的服务器无法获得。
 * 小而能用的替代品：JDK 的 HttpServer 监听 127.0.0.1:6767，请求与回复都是应用收发的 protobuf 字节，
 * 每个用户（请求头 uid）的状态放在内存里，商品目录读自旁边的 catalogue.txt。回复都由请求和已存的状态算出。
 * 要令牌的请求（除 3、90、200、501、502 外）在令牌未知或过期时回 456；请求体解析不了回 455；空列表回空体。
 * GET 提供上传的图片、目录图片、商品页、分享页和升级包；/sns/ 下交给微信登录接口的替身 WeixinApi。
 * 测试在进程内 start() 一次，每个测试之间 reset()；运营方调用见下面的 public static 方法。
 */
package stubserver;

import com.fenletia.app.bean.AppStartP.AppInitRep;
import com.fenletia.app.bean.AppStartP.AppInitReq;
import com.fenletia.app.bean.entity.AppCategoryP.Categories;
import com.fenletia.app.bean.entity.AppCategoryP.Category;
import com.fenletia.app.bean.entity.AppFilterP.AppFilter;
import com.fenletia.app.bean.entity.AppFilterP.FilterOption;
import com.fenletia.app.bean.entity.AppUpdateP.UpdateReply;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomePageClickResultRep;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomePageClickResultReq;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomepageOnePage110Rep;
import com.fenletia.app.bean.homepage.AppHomepageP.AppHomepageOnePage110Req;
import com.fenletia.app.bean.homepage.AppHomepageP.NewImage;
import com.fenletia.app.bean.homepage.AppImageP.ImageLink;
import com.fenletia.app.bean.search.AppProductP.Product;
import com.fenletia.app.bean.search.AppProductP.ProductInfo;
import com.fenletia.app.bean.search.AppSearchP.AppSearchResultOnePageRep;
import com.fenletia.app.bean.search.AppSearchP.AppSearchResultOnePageReq;
import com.fenletia.app.bean.search.AppSearchP.AppSearchUrlRep;
import com.fenletia.app.bean.search.AppSearchP.AppSearchUrlReq;
import com.fenletia.app.bean.setting.AppSettingP.AppFeedBackReq;
import com.fenletia.app.bean.setting.AppSettingP.AppGetFeedBackRep;
import com.fenletia.app.bean.setting.AppSettingP.AppGetFeedBackReq;
import com.fenletia.app.bean.setting.AppSettingP.AppUpdateReq;
import com.fenletia.app.bean.user.AppUserFavoriteP.AppFavoriteAddDetailReq;
import com.fenletia.app.bean.user.AppUserFavoriteP.AppFavoriteDelDetailReq;
import com.fenletia.app.bean.user.AppUserFavoriteP.AppFavoriteOnePageRep;
import com.fenletia.app.bean.user.AppUserFavoriteP.AppFavoriteOnePageReq;
import com.fenletia.app.bean.user.AppUserFavoriteP.FavoriteDetail;
import com.fenletia.app.bean.user.AppUserInfoP.AppLoginAuthRep;
import com.fenletia.app.bean.user.AppUserInfoP.AppLoginAuthReq;
import com.fenletia.app.bean.user.AppUserInfoP.AppLoginOutReq;
import com.fenletia.app.bean.user.AppUserInfoP.AppRegisterAuthRep;
import com.fenletia.app.bean.user.AppUserInfoP.AppRegisterAuthReq;
import com.fenletia.app.bean.user.AppUserInfoP.AppUserCommitInfoRep;
import com.fenletia.app.bean.user.AppUserInfoP.AppUserCommitInfoReq;
import com.fenletia.app.bean.user.AppUserP.UserAuth;
import com.fenletia.app.bean.user.AppUserP.UserInfo;
import com.fenletia.app.bean.user.AppUserP.UserToken;
import com.fenletia.app.bean.user.AppUserSearchRecordP.AppSearchRecordDelReq;
import com.fenletia.app.bean.user.AppUserSearchRecordP.AppSearchRecordOneDayPageRep;
import com.fenletia.app.bean.user.AppUserSearchRecordP.AppSearchRecordOneDayPageReq;
import com.fenletia.app.bean.user.AppUserSearchRecordP.AppSearchRecordOnePageRep;
import com.fenletia.app.bean.user.AppUserSearchRecordP.AppSearchRecordOnePageReq;
import com.fenletia.app.bean.user.AppUserSearchRecordP.DaySearchRecord;
import com.fenletia.app.bean.user.AppUserSearchRecordP.SearchRecord;
import com.fenletia.app.bean.user.AppUserShareP.AppSearchResultShareRep;
import com.fenletia.app.bean.user.AppUserShareP.AppSearchResultShareReq;
import com.fenletia.app.bean.user.AppUserShareP.ShareProductItem;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class AppServer {
	public static final int PORT = 6767;
	public static final String BASE = "http://app.example:" + PORT;
	/** 与应用约定的静态串（ReqOperations.APP_TOKEN），签名 = MD5(user_id + 它 + time_stamp) */
	static final String APP_TOKEN = "YOUR_APP_TOKEN";
	static final long TOKEN_SECONDS = 7200;
	/** 每页条数：商品、首页图片、收藏、搜索记录的天数、一天在 701 里最多显示的记录、702 的记录 */
	static final int PAGE = 4, HOME_PAGE = 3, FAV_PAGE = 6, DAYS_PAGE = 3, DAY_SHOW = 8, DAY_PAGE = 9;
	private static final List<Integer> NO_TOKEN = Arrays.asList(3, 90, 200, 501, 502);
	private static final byte[] EMPTY = new byte[0];

	/** 目录里的商品 */
	static final class Item {
		int id, category, link;
		String second, site, name, price;
	}

	/** 目录里的首页图片 */
	static final class Home {
		int category;
		String id, describe;
		float scale;
		final List<ImageLink> links = new ArrayList<>();
	}

	static final class Record {
		int id, day;
		String url;
	}

	static final class User {
		UserInfo info; // 511 提交过的资料，501 时回给用户
		List<Item> set = new ArrayList<>(); // 当前结果集（102/202 定下，210 在其中筛选翻页）
		final List<FavoriteDetail> favorites = new ArrayList<>(); // 新的在前
		final List<Record> records = new ArrayList<>(); // 新的在前
		final List<String> feedback = new ArrayList<>(), replies = new ArrayList<>();
	}

	private static final List<Category> categories = new ArrayList<>();
	private static final List<Home> homes = new ArrayList<>();
	private static final List<Item> items = new ArrayList<>();
	private static final List<String> sites = new ArrayList<>();

	private static final Map<String, Object[]> tokens = new HashMap<>(); // token -> {uid, 到期毫秒}
	private static final Map<String, User> users = new HashMap<>();
	private static final Map<String, byte[]> files = new HashMap<>(); // 路径 -> 上传的图片
	private static final List<AppSearchResultShareReq> shares = new ArrayList<>();
	private static String latestVersion, latestUrl;
	private static int seq;
	private static HttpServer server;
	private static ExecutorService executor;

	static {
		loadCatalogue();
	}

	// ---------------- 运营方调用 ----------------

	/** 在 127.0.0.1:6767 启动；已启动时什么也不做。 */
	public static synchronized void start() {
		if (server != null)
			return;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-app-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", AppServer::serve);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	/** 清掉全部状态：令牌、用户、上传、分享、最新版本、微信登录。 */
	public static synchronized void reset() {
		tokens.clear();
		users.clear();
		files.clear();
		shares.clear();
		latestVersion = latestUrl = null;
		WeixinApi.reset();
	}

	/** 给用户排队意见回复，下次 90 时一并交出（只交一次）。 */
	public static synchronized void queueFeedback(String uid, String... replies) {
		user(uid).replies.addAll(Arrays.asList(replies));
	}

	/** 设定最新版本（null = 没有新版本）与其安装包地址（null = 本服务器上的 /update/miaomiao-版本.apk）。 */
	public static synchronized void setLatestVersion(String version, String packageUrl) {
		latestVersion = version;
		latestUrl = packageUrl != null ? packageUrl : BASE + "/update/miaomiao-" + version + ".apk";
	}

	/** 让已发的令牌全部过期。 */
	public static synchronized void expireTokens() {
		for (Object[] t : tokens.values())
			t[1] = 0L;
	}

	/** 用户经 97 提交的意见。 */
	public static synchronized List<String> feedback(String uid) {
		return new ArrayList<>(user(uid).feedback);
	}

	/** 给用户添一条某天（yyyyMMdd）的搜索记录，返回记录 id。 */
	public static synchronized int addSearchRecord(String uid, int day, String imageUrl) {
		Record r = new Record();
		r.id = ++seq;
		r.day = day;
		r.url = imageUrl;
		user(uid).records.add(0, r);
		return r.id;
	}

	// ---------------- 请求处理 ----------------

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			if ("POST".equals(ex.getRequestMethod()) && path.matches("/a/\\d+"))
				post(ex, Integer.parseInt(path.substring(3)), body);
			else
				get(ex, path);
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, EMPTY, null);
		} finally {
			ex.close();
		}
	}

	private static synchronized void post(HttpExchange ex, int id, byte[] body) throws IOException {
		String uid = ex.getRequestHeaders().getFirst("uid");
		String token = ex.getRequestHeaders().getFirst("token");
		if (id == 503 && tokens.containsKey(token)) // 应用发出 503 后随即把 uid 换成游客的：退出只认令牌
			uid = (String) tokens.get(token)[0];
		if (!NO_TOKEN.contains(id) && !valid(token, uid)) {
			send(ex, 456, EMPTY, null);
			return;
		}
		byte[] out;
		try {
			out = answer(id, uid, token, body);
		} catch (InvalidProtocolBufferException e) {
			send(ex, 455, EMPTY, null);
			return;
		} catch (SecurityException e) { // 签名不对
			send(ex, 456, EMPTY, null);
			return;
		}
		if (out == null)
			send(ex, 404, EMPTY, null);
		else
			send(ex, 200, out, id == 200 ? "text/plain; charset=utf-8" : "application/x-protobuf");
	}

	private static byte[] answer(int id, String uid, String token, byte[] b) throws IOException {
		User u = user(uid);
		switch (id) {
		case 3: { // 启动：验签发令牌，分类，有新版本时附升级信息
			AppInitReq r = AppInitReq.parseFrom(b);
			AppInitRep.Builder rep = AppInitRep.newBuilder().setToken(login(r.getUserAuth()))
					.setCategories(Categories.newBuilder().addAllCategory(categories).build().toByteString());
			UpdateReply up = update(r.getVersion());
			if (up != null)
				rep.setUpdateReply(up.toByteString());
			return rep.build().toByteArray();
		}
		case 90: { // 取运营方排好的意见回复
			AppGetFeedBackReq.parseFrom(b);
			if (u.replies.isEmpty())
				return EMPTY;
			byte[] rep = AppGetFeedBackRep.newBuilder().addAllOpinion(u.replies).build().toByteArray();
			u.replies.clear();
			return rep;
		}
		case 96: {
			UpdateReply up = update(AppUpdateReq.parseFrom(b).getVersion());
			return up == null ? EMPTY : up.toByteArray();
		}
		case 97:
			u.feedback.add(AppFeedBackReq.parseFrom(b).getOpinion().toStringUtf8());
			return EMPTY;
		case 102: { // 首页图片链接：该链接的商品成为当前结果集
			AppHomePageClickResultReq r = AppHomePageClickResultReq.parseFrom(b);
			u.set = new ArrayList<>();
			for (Item it : items)
				if (it.link == r.getImageLinkId())
					u.set.add(it);
			List<Item> f = filter(u.set, r.getFilterId(), r.getFilterOptionName());
			if (f.isEmpty())
				return EMPTY;
			AppHomePageClickResultRep.Builder rep = AppHomePageClickResultRep.newBuilder().setFilterOption(options(u.set));
			int next = page(f, 0, rep::addProduct);
			if (next > 0)
				rep.setNextNum(next);
			return rep.build().toByteArray();
		}
		case 103: { // 首页一页图片，end_id 为上一页最后一张
			AppHomepageOnePage110Req r = AppHomepageOnePage110Req.parseFrom(b);
			List<Home> hs = new ArrayList<>();
			for (Home h : homes)
				if (h.category == r.getCategoryId())
					hs.add(h);
			int from = 0;
			if (r.hasEndId()) {
				from = hs.size();
				for (int i = 0; i < hs.size(); i++)
					if (hs.get(i).id.equals(r.getEndId()))
						from = i + 1;
			}
			if (from >= hs.size())
				return EMPTY;
			AppHomepageOnePage110Rep.Builder rep = AppHomepageOnePage110Rep.newBuilder();
			int to = Math.min(from + HOME_PAGE, hs.size());
			for (Home h : hs.subList(from, to))
				rep.addNewImage(NewImage.newBuilder().setId(h.id).setUrl(BASE + "/img/h" + h.id + ".png")
						.setDescribe(h.describe).setScale(h.scale).addAllImageLink(h.links).build().toByteString());
			if (to < hs.size())
				rep.setEndId(hs.get(to - 1).id);
			return rep.build().toByteArray();
		}
		case 200: { // 上传图片，回图片地址
			String path = "/up/" + (++seq) + ".jpg";
			files.put(path, b);
			return (BASE + path).getBytes(StandardCharsets.UTF_8);
		}
		case 202: { // 以图搜索：认图做不到，结果集为所选分类的商品（1001 全部，1000 由图片地址挑一个分类）
			AppSearchUrlReq r = AppSearchUrlReq.parseFrom(b);
			int c = r.getCategoryId();
			String name = null;
			if (c == 1000) {
				List<Category> cs = new ArrayList<>();
				for (Category k : categories)
					if (k.getId() != 1000 && k.getId() != 1001)
						cs.add(k);
				Category k = cs.get(Math.floorMod(r.getImageUrl().hashCode(), cs.size()));
				c = k.getId();
				name = k.getName();
			}
			u.set = new ArrayList<>();
			for (Item it : items)
				if (c == 1001 || it.category == c)
					u.set.add(it);
			addSearchRecord(uid, Integer.parseInt(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)), r.getImageUrl());
			if (u.set.isEmpty() && name == null)
				return EMPTY;
			AppSearchUrlRep.Builder rep = AppSearchUrlRep.newBuilder().setFilterOption(options(u.set));
			if (name != null)
				rep.setCategoryName(name);
			int next = page(u.set, 0, rep::addProduct);
			if (next > 0)
				rep.setNextNum(next);
			return rep.build().toByteArray();
		}
		case 210: { // 在当前结果集里筛选（排序 0 原序 / 1 价格升 / 2 价格降；分类；网站）并翻页
			AppSearchResultOnePageReq r = AppSearchResultOnePageReq.parseFrom(b);
			List<Item> f = filter(u.set, r.getFilterId(), r.getFilterOptionName());
			if (r.getNextNum() >= f.size())
				return EMPTY;
			AppSearchResultOnePageRep.Builder rep = AppSearchResultOnePageRep.newBuilder();
			int next = page(f, r.getNextNum(), rep::addProduct);
			if (next > 0)
				rep.setNextNum(next);
			return rep.build().toByteArray();
		}
		case 501: { // 第三方登录后注册：新用户不带资料（应用随后发 511）
			UserAuth a = AppRegisterAuthReq.parseFrom(b).getUserAuth();
			AppRegisterAuthRep.Builder rep = AppRegisterAuthRep.newBuilder().setToken(login(a));
			if (user(a.getUserId()).info != null)
				rep.setUserInfo(user(a.getUserId()).info);
			return rep.build().toByteArray();
		}
		case 502:
			return AppLoginAuthRep.newBuilder().setToken(login(AppLoginAuthReq.parseFrom(b).getUserAuth())).build()
					.toByteArray();
		case 503:
			AppLoginOutReq.parseFrom(b);
			tokens.remove(token);
			return EMPTY;
		case 511: { // 提交资料：昵称/性别回空体，头像存下并回其地址
			UserInfo in = AppUserCommitInfoReq.parseFrom(b).getUserInfo();
			UserInfo.Builder info = u.info == null ? UserInfo.newBuilder() : u.info.toBuilder();
			if (in.hasNickname())
				info.setNickname(in.getNickname());
			if (in.hasSex())
				info.setSex(in.getSex());
			if (in.hasAvatarUrl())
				info.setAvatarUrl(in.getAvatarUrl());
			String url = null;
			if (in.hasAvatar()) {
				String path = "/avatar/" + (++seq) + ".jpg";
				files.put(path, in.getAvatar().toByteArray());
				info.setAvatarUrl(url = BASE + path);
			}
			u.info = info.build();
			return url == null ? EMPTY : AppUserCommitInfoRep.newBuilder().setAvatarUrl(url).build().toByteArray();
		}
		case 601: { // 收藏：同一网址只留最新一条，目录里有的商品补上网站图标和标题
			FavoriteDetail d = AppFavoriteAddDetailReq.parseFrom(b).getFavoriteDetail();
			FavoriteDetail.Builder f = d.toBuilder().setId(++seq);
			for (Item it : items)
				if (d.getUrl().equals(BASE + "/product/" + it.id)) {
					if (!d.hasWebsiteIconUrl())
						f.setWebsiteIconUrl(icon(it.site));
					if (!d.hasTitle())
						f.setTitle(it.name);
				}
			u.favorites.removeIf(x -> x.getUrl().equals(d.getUrl()));
			u.favorites.add(0, f.build());
			return EMPTY;
		}
		case 602: {
			AppFavoriteOnePageReq r = AppFavoriteOnePageReq.parseFrom(b);
			int from = 0;
			while (r.hasEndId() && from < u.favorites.size() && u.favorites.get(from).getId() >= r.getEndId())
				from++;
			if (from >= u.favorites.size())
				return EMPTY;
			AppFavoriteOnePageRep.Builder rep = AppFavoriteOnePageRep.newBuilder();
			int to = Math.min(from + FAV_PAGE, u.favorites.size());
			for (FavoriteDetail f : u.favorites.subList(from, to))
				rep.addFavorite(f.toByteString());
			if (to < u.favorites.size())
				rep.setEndId(u.favorites.get(to - 1).getId());
			return rep.build().toByteArray();
		}
		case 603: {
			List<Long> ids = AppFavoriteDelDetailReq.parseFrom(b).getIdList();
			u.favorites.removeIf(f -> ids.contains(f.getId()));
			return EMPTY;
		}
		case 650: { // 分享：存下分享的商品，回分享页地址
			shares.add(AppSearchResultShareReq.parseFrom(b));
			return AppSearchResultShareRep.newBuilder().setShareUrl(BASE + "/share/" + shares.size()).build().toByteArray();
		}
		case 701: { // 搜索记录按天，新的在前；end_id 为上一页最后一天
			AppSearchRecordOnePageReq r = AppSearchRecordOnePageReq.parseFrom(b);
			TreeSet<Integer> later = new TreeSet<>(Comparator.reverseOrder());
			for (Record x : u.records)
				if (!r.hasEndId() || x.day < r.getEndId())
					later.add(x.day);
			List<Integer> days = new ArrayList<>(later);
			if (days.isEmpty())
				return EMPTY;
			AppSearchRecordOnePageRep.Builder rep = AppSearchRecordOnePageRep.newBuilder();
			for (int day : days.subList(0, Math.min(DAYS_PAGE, days.size()))) {
				List<Record> rs = records(u, day);
				DaySearchRecord.Builder d = DaySearchRecord.newBuilder().setId(day);
				for (Record x : rs.subList(0, Math.min(DAY_SHOW, rs.size())))
					d.addSearchRecord(record(x));
				if (rs.size() > DAY_SHOW)
					d.setMore(true);
				rep.addDaySearchRecord(d.build().toByteString());
			}
			if (days.size() > DAYS_PAGE)
				rep.setEndId(days.get(DAYS_PAGE - 1));
			return rep.build().toByteArray();
		}
		case 702: { // 一天的记录，end_num 为已取的条数
			AppSearchRecordOneDayPageReq r = AppSearchRecordOneDayPageReq.parseFrom(b);
			List<Record> rs = records(u, r.getId());
			if (r.getEndNum() >= rs.size())
				return EMPTY;
			AppSearchRecordOneDayPageRep.Builder rep = AppSearchRecordOneDayPageRep.newBuilder();
			int to = Math.min(r.getEndNum() + DAY_PAGE, rs.size());
			for (Record x : rs.subList(r.getEndNum(), to))
				rep.addSearchRecord(record(x));
			if (to < rs.size())
				rep.setEndNum(to);
			return rep.build().toByteArray();
		}
		case 703: {
			AppSearchRecordDelReq r = AppSearchRecordDelReq.parseFrom(b);
			u.records.removeIf(x -> x.day == r.getId() && r.getSearchRecordIdList().contains(x.id));
			return EMPTY;
		}
		default:
			return null;
		}
	}

	private static User user(String uid) {
		return users.computeIfAbsent(String.valueOf(uid), k -> new User());
	}

	private static boolean valid(String token, String uid) {
		Object[] t = token == null ? null : tokens.get(token);
		return t != null && t[0].equals(uid) && (Long) t[1] > System.currentTimeMillis();
	}

	/** 验签（MD5(user_id + APP_TOKEN + time_stamp)），给该用户发新令牌。 */
	private static UserToken login(UserAuth a) {
		byte[] sign;
		try {
			sign = MessageDigest.getInstance("MD5")
					.digest((a.getUserId() + APP_TOKEN + a.getTimeStamp()).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (a.getUserId().isEmpty() || !Arrays.equals(sign, a.getUserSign().toByteArray()))
			throw new SecurityException("bad sign");
		String t = UUID.randomUUID().toString().replace("-", "");
		tokens.put(t, new Object[] { a.getUserId(), System.currentTimeMillis() + TOKEN_SECONDS * 1000 });
		return UserToken.newBuilder().setToken(t).setExpiresTime(TOKEN_SECONDS).build();
	}

	/** 客户端版本比最新版本旧时的升级信息，否则 null。 */
	private static UpdateReply update(String version) {
		if (latestVersion == null || compare(version, latestVersion) >= 0)
			return null;
		return UpdateReply.newBuilder().setVersion(latestVersion).setUpdateTip("发现新版本 " + latestVersion + "，当前版本 " + version)
				.setUpdateUrl(latestUrl).build();
	}

	private static int compare(String a, String b) {
		String[] x = a.split("\\D+"), y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q)
				return Long.compare(p, q);
		}
		return 0;
	}

	private static List<Item> filter(List<Item> set, AppFilter f, String name) {
		List<Item> out = new ArrayList<>();
		for (Item it : set)
			if (f == AppFilter.SortFilterId || name.equals(f == AppFilter.CategoryFilterId ? it.second : it.site))
				out.add(it);
		if (f == AppFilter.SortFilterId && ("1".equals(name) || "2".equals(name))) {
			int sign = "1".equals(name) ? 1 : -1;
			out.sort(Comparator.comparingDouble(it -> sign * Double.parseDouble(it.price)));
		}
		return out;
	}

	private static FilterOption options(List<Item> set) {
		Set<String> w = new LinkedHashSet<>(), c = new LinkedHashSet<>();
		for (Item it : set) {
			w.add(it.site);
			c.add(it.second);
		}
		return FilterOption.newBuilder().addAllWebsiteName(w).addAllSecondCatgoryName(c).build();
	}

	/** 从 from 起加一页商品，返回下一页的起点，没有下一页时返回 -1。 */
	private static int page(List<Item> f, int from, Consumer<ByteString> add) {
		int to = Math.min(from + PAGE, f.size());
		for (Item it : f.subList(from, to)) {
			String cat = it.second;
			for (Category k : categories)
				if (k.getId() == it.category)
					cat = k.getName() + " > " + it.second;
			add.accept(Product.newBuilder().setImageId(String.valueOf(it.id)).setSecondCategory(it.second)
					.setWebsiteName(it.site)
					.setProductInfo(ProductInfo.newBuilder().setName(it.name).setUrl(BASE + "/product/" + it.id)
							.setPrice(it.price).setImageUrl(BASE + "/img/p" + it.id + ".png").setAllCategory(cat)
							.setWebsiteIconUrl(icon(it.site)).build().toByteString())
					.build().toByteString());
		}
		return to < f.size() ? to : -1;
	}

	private static String icon(String site) {
		return BASE + "/img/site" + sites.indexOf(site) + ".png";
	}

	private static List<Record> records(User u, int day) {
		List<Record> rs = new ArrayList<>();
		for (Record x : u.records)
			if (x.day == day)
				rs.add(x);
		return rs;
	}

	private static ByteString record(Record x) {
		return SearchRecord.newBuilder().setId(x.id).setImageUrl(x.url).build().toByteString();
	}

	// ---------------- GET ----------------

	private static void get(HttpExchange ex, String path) throws IOException {
		if (path.startsWith("/sns/")) {
			Map<String, String> q = new HashMap<>();
			String raw = ex.getRequestURI().getRawQuery();
			for (String kv : raw == null ? new String[0] : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
			String json = WeixinApi.answer(path, q);
			if (json != null) {
				send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
				return;
			}
		}
		byte[] out = null;
		String type = "text/html; charset=utf-8";
		synchronized (AppServer.class) {
			if (files.containsKey(path)) {
				out = files.get(path);
				type = "image/jpeg";
			} else if (path.matches("/img/[\\w-]+\\.png")) {
				out = png(path);
				type = "image/png";
			} else if (path.matches("/product/\\d+")) {
				for (Item it : items)
					if (path.equals("/product/" + it.id))
						out = html("<h1>" + it.name + "</h1><img src=\"" + BASE + "/img/p" + it.id + ".png\"><p>价格 ￥" + it.price
								+ "</p><p>" + it.site + " · " + it.second + "</p>", it.name);
			} else if (path.matches("/share/\\d+")) {
				int n = Integer.parseInt(path.substring(7));
				if (n >= 1 && n <= shares.size()) {
					AppSearchResultShareReq s = shares.get(n - 1);
					StringBuilder sb = new StringBuilder("<p><img src=\"" + esc(s.getUserAvatarUrl()) + "\">" + esc(s.getUserName())
							+ " 的搜索</p><img src=\"" + esc(s.getSearchImageUrl()) + "\"><ul>");
					for (ShareProductItem it : s.getShareProductItemsList())
						sb.append("<li><img src=\"").append(esc(it.getImageUrl())).append("\">").append(esc(it.getName()))
								.append(" ￥").append(esc(it.getPrice())).append("</li>");
					out = html(sb.append("</ul>").toString(), esc(s.getUserName()) + " 的搜索结果");
				}
			} else if (latestUrl != null && latestUrl.equals(BASE + path)) {
				out = apk(latestVersion);
				type = "application/vnd.android.package-archive";
			}
		}
		if (out == null)
			send(ex, 404, EMPTY, null);
		else
			send(ex, 200, out, type);
	}

	private static byte[] html(String body, String title) {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
				+ "</body></html>").getBytes(StandardCharsets.UTF_8);
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** 目录图片：一块纯色的 PNG，颜色由路径算出。 */
	private static byte[] png(String path) throws IOException {
		BufferedImage im = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 32 * 32; i++)
			im.setRGB(i % 32, i / 32, path.hashCode() & 0xffffff);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(im, "png", o);
		return o.toByteArray();
	}

	/** 升级包：一个 zip，里面记着它的版本。 */
	private static byte[] apk(String version) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(o)) {
			z.putNextEntry(new ZipEntry("version.txt"));
			z.write(version.getBytes(StandardCharsets.UTF_8));
		}
		return o.toByteArray();
	}

	private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
		if (type != null)
			ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0)
			ex.getResponseBody().write(body);
	}

	// ---------------- 目录 ----------------

	private static void loadCatalogue() {
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(AppServer.class.getResourceAsStream("catalogue.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split("\\|", -1);
				if (line.startsWith("C|")) {
					categories.add(Category.newBuilder().setId(Integer.parseInt(f[1])).setName(f[2])
							.setShowHomepage("1".equals(f[3])).build());
				} else if (line.startsWith("I|")) {
					Home h = new Home();
					h.category = Integer.parseInt(f[1]);
					h.id = f[2];
					h.describe = f[3];
					h.scale = Float.parseFloat(f[4]);
					for (String l : f[5].isEmpty() ? new String[0] : f[5].split(";")) {
						String[] p = l.split(",");
						h.links.add(ImageLink.newBuilder().setId(Integer.parseInt(p[0])).setStartX(Float.parseFloat(p[1]))
								.setStartY(Float.parseFloat(p[2])).setGifId(p[3]).build());
					}
					homes.add(h);
				} else if (line.startsWith("P|")) {
					Item it = new Item();
					it.id = Integer.parseInt(f[1]);
					it.category = Integer.parseInt(f[2]);
					it.second = f[3];
					it.site = f[4];
					it.name = f[5];
					it.price = f[6];
					it.link = f[7].isEmpty() ? -1 : Integer.parseInt(f[7]);
					items.add(it);
					if (!sites.contains(it.site))
						sites.add(it.site);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
