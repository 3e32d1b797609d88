/*
 * Part of the API server stand-in (see ApiStubServer): the seed data of seed*.json, kept in memory
 * as lists of plain maps that the modules read and change, and small helpers to answer with it.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Seed {

	private final Map<String, Object> data = new ConcurrentHashMap<String, Object>();
	private final AtomicInteger nextId = new AtomicInteger(100000);

	Seed(Gson gson) {
		load("seed.json");
	}

	/** Adds a seed file of this package: its lists are appended, its other values set. */
	@SuppressWarnings("unchecked")
	public void load(String name) {
		try {
			JsonObject root = ApiStubServer.readSeed(name);
			for (Map.Entry<String, JsonElement> e : root.entrySet()) {
				Object v = plain(e.getValue());
				if (v instanceof List && data.get(e.getKey()) instanceof List) {
					((List<Object>) data.get(e.getKey())).addAll((List<Object>) v);
				} else {
					data.put(e.getKey(), v instanceof List ? Collections.synchronizedList((List<Object>) v) : v);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The list under key (made empty when absent). */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> list(String key) {
		Object v = data.get(key);
		if (!(v instanceof List)) {
			v = Collections.synchronizedList(new ArrayList<Object>());
			data.put(key, v);
		}
		return (List<Map<String, Object>>) v;
	}

	/** The object under key (made empty when absent). */
	@SuppressWarnings("unchecked")
	public Map<String, Object> obj(String key) {
		Object v = data.get(key);
		if (!(v instanceof Map)) {
			v = new ConcurrentHashMap<String, Object>();
			data.put(key, v);
		}
		return (Map<String, Object>) v;
	}

	/** A new id for something written, above the seeded ones. */
	public int newId() {
		return nextId.incrementAndGet();
	}

	/** JSON as plain values: objects as maps, arrays as lists, whole numbers as Long. */
	static Object plain(JsonElement e) {
		if (e == null || e.isJsonNull()) {
			return null;
		}
		if (e.isJsonObject()) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
				m.put(x.getKey(), plain(x.getValue()));
			}
			return m;
		}
		if (e.isJsonArray()) {
			List<Object> l = new ArrayList<Object>();
			for (JsonElement x : (JsonArray) e) {
				l.add(plain(x));
			}
			return l;
		}
		JsonPrimitive p = e.getAsJsonPrimitive();
		if (p.isBoolean()) {
			return p.getAsBoolean();
		}
		if (p.isNumber()) {
			double d = p.getAsDouble();
			return d == Math.rint(d) && !p.getAsString().contains(".") ? (Object) p.getAsLong() : (Object) d;
		}
		return p.getAsString();
	}

	// ---- helpers for the modules ----

	public static Map<String, Object> byId(List<Map<String, Object>> list, int id) {
		return find(list, "id", id);
	}

	/** The first entry whose field equals the value (numbers compared as numbers). */
	public static Map<String, Object> find(List<Map<String, Object>> list, String field, Object value) {
		synchronized (list) {
			for (Map<String, Object> m : list) {
				if (same(m.get(field), value)) {
					return m;
				}
			}
		}
		return null;
	}

	/** The entries whose field equals the value. */
	public static List<Map<String, Object>> filter(List<Map<String, Object>> list, String field, Object value) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		synchronized (list) {
			for (Map<String, Object> m : list) {
				if (same(m.get(field), value)) {
					out.add(m);
				}
			}
		}
		return out;
	}

	/** The entries whose text fields hold the keyword. */
	public static List<Map<String, Object>> search(List<Map<String, Object>> list, String keyword, String... fields) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		if (keyword == null) {
			return out;
		}
		synchronized (list) {
			for (Map<String, Object> m : list) {
				for (String f : fields) {
					Object v = m.get(f);
					if (v != null && String.valueOf(v).contains(keyword)) {
						out.add(m);
						break;
					}
				}
			}
		}
		return out;
	}

	static boolean same(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a instanceof Number || b instanceof Number) {
			try {
				return Double.parseDouble(String.valueOf(a)) == Double.parseDouble(String.valueOf(b));
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return String.valueOf(a).equals(String.valueOf(b));
	}

	public static int num(Object v) {
		if (v instanceof Number) {
			return ((Number) v).intValue();
		}
		try {
			return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String str(Object v) {
		return v == null ? "" : String.valueOf(v);
	}

	/** A map of the key / value pairs. */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		}
		return m;
	}

	/** A copy of the entry with only the fields named (all fields when none are named). */
	public static Map<String, Object> pick(Map<String, Object> m, String... fields) {
		if (fields.length == 0) {
			return new LinkedHashMap<String, Object>(m);
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String f : fields) {
			out.put(f, m.get(f));
		}
		return out;
	}

	/**
	 * One page of the list: page counts from 1; the page size comes from limit, size, pagesize or
	 * page_size (default 20).
	 */
	public static <T> List<T> page(List<T> list, ApiStubServer.Req req) {
		int page = Math.max(1, req.firstInt(1, "page", "pageindex", "page_index", "p"));
		int size = pageSize(req);
		synchronized (list) {
			int from = Math.min(list.size(), (page - 1) * size);
			return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + size)));
		}
	}

	public static int pageSize(ApiStubServer.Req req) {
		int size = req.firstInt(20, "limit", "size", "pagesize", "page_size", "pageSize", "count");
		return size <= 0 ? 20 : size;
	}

	/** The number of pages of the list at the call's page size. */
	public static int pages(List<?> list, ApiStubServer.Req req) {
		int size = pageSize(req);
		return (list.size() + size - 1) / size;
	}
}
