/*
 * Part of the API server stand-in (see ApiStubServer): the app store ("应用推荐"): its list with the
 * banner, an app's detail, the install report, and the APK files it links to (small zips made at
 * start and kept in the server's uploads).
 */
package apistub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ListModuleStore {

	/** The salt of DataCollectRequest's hash, as the app has it. */
	private static final String HASH_SALT = "YOUR_HASH_SALT";

	private final ListModuleData d;
	private final List<Map<String, Object>> apps;

	ListModuleStore(ListModuleData d) {
		this.d = d;
		apps = d.seed.list("apps");
	}

	void register(ApiStubServer s) {
		for (Map<String, Object> app : ListModuleData.snapshot(apps)) {
			s.uploads.put("app_" + Seed.num(app.get("id")) + ".apk", apk(app));
		}
		s.route("/appstore/list", req -> list(signed(req)));
		s.route("/appstore/detail", req -> detail(app(signed(req))));
		s.route("/appstore/success", req -> {
			Map<String, Object> app = app(signed(req));
			synchronized (app) {
				app.put("down_num", Seed.num(app.get("down_num")) + 1);
			}
			return Seed.map("succ", "1", "shuzilm_stock", 0);
		});
	}

	/** A small zip that stands for the app's package. */
	private static byte[] apk(Map<String, Object> app) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
			zip.write(("Manifest-Version: 1.0\nPackage: " + Seed.str(app.get("package_name")) + "\nVersion: "
					+ Seed.str(app.get("version")) + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}

	/** Checks the call's hash: md5 of path#client#client_platform#product_id#scid#version#salt. */
	private static ApiStubServer.Req signed(ApiStubServer.Req req) throws Exception {
		String text = req.path + "#" + req.get("client", "") + "#" + req.get("client_platform", "") + "#"
				+ req.get("product_id", "") + "#" + req.get("scid", "") + "#" + req.get("version", "") + "#" + HASH_SALT;
		StringBuilder md5 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			md5.append(String.format("%02x", b & 0xff));
		}
		if (!md5.toString().equals(req.get("hash"))) {
			throw new ApiStubServer.ApiError(ApiStubServer.ERR_BAD_PARAM, "签名错误");
		}
		return req;
	}

	private Map<String, Object> app(ApiStubServer.Req req) throws ApiStubServer.ApiError {
		return d.need("apps", req.getInt("appid", 0), "应用");
	}

	/** All apps, the recommended first (tuijiannum of them), and the banner of their pictures. */
	private Object list(ApiStubServer.Req req) {
		List<Map<String, Object>> sorted = ListModuleData.snapshot(apps);
		sorted.sort(Comparator.comparingInt((Map<String, Object> a) -> -Seed.num(a.get("is_recommend")))
				.thenComparingInt(a -> -Seed.num(a.get("down_num"))));
		List<Object> list = new ArrayList<Object>();
		List<Object> banner = new ArrayList<Object>();
		int recommended = 0;
		for (Map<String, Object> a : sorted) {
			list.add(Seed.map("id", Seed.num(a.get("id")), "name", a.get("name"), "packagename", a.get("package_name"),
					"version", a.get("version"), "file_url", a.get("file_url"), "thum_img", a.get("icon"), "down_num",
					Seed.num(a.get("down_num")), "size", Seed.str(a.get("size")), "info", Seed.str(a.get("description"))));
			if (Seed.num(a.get("is_recommend")) == 1) {
				recommended++;
				List<Object> shots = ListModuleData.list(a.get("advert_imgs"));
				banner.add(Seed.map("lunbotype", 0, "appid", String.valueOf(Seed.num(a.get("id"))), "packagename",
						a.get("package_name"), "url", "", "pro_img", shots.isEmpty() ? a.get("icon") : shots.get(0)));
			}
		}
		for (Map<String, Object> ad : Seed.filter(d.seed.list("adverts"), "page_name", "appstore")) {
			banner.add(Seed.map("lunbotype", 1, "appid", "", "packagename", "", "url", ad.get("url"), "pro_img", ad.get("image")));
		}
		return Seed.map("tuijiannum", recommended, "total", list.size(), "list", list, "lunbo_img", banner);
	}

	private static Object detail(Map<String, Object> a) {
		return Seed.map("name", a.get("name"), "version", a.get("version"), "file_url", a.get("file_url"), "thum_img",
				a.get("icon"), "down_num", Seed.num(a.get("down_num")), "file_size", Seed.str(a.get("size")), "description",
				Seed.str(a.get("description")), "advert_imgs", ListModuleData.list(a.get("advert_imgs")));
	}
}
