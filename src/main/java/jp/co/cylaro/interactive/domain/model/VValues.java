/*
 * Collects V log parameters in a builder and renders them as one query string. Builder keeps a
 * LinkedHashMap keyed by fixed parameter names such as "c", "r" and "appid". Every withX setter
 * goes through one private helper, and build hands a copy of that map to VValues, whose only
 * output is toQueryString walking it in insertion order.
 */
package jp.co.cylaro.interactive.domain.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values of a V log, made with Builder. A value left unset (or set to null) is not sent.
 */
public class VValues {

	private final Map<String, String> values;

	private VValues(Map<String, String> values) {
		this.values = values;
	}

	/**
	 * The set values as "key=value" pairs joined by "&", values URL-encoded, in the order set.
	 * @return query string, "" when nothing is set
	 */
	public String toQueryString() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append("&");
			}
			try {
				// Only the value is URL-encoded, since every key is a fixed ASCII name. URLEncoder
				// turns a space into "+", so withC("a b").withR("x") yields "c=a+b&r=x".
				sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this unencoded fallback
				// is not expected to run.
				sb.append(entry.getKey()).append("=").append(entry.getValue());
			}
		}
		return sb.toString();
	}

	public static class Builder {
		private final Map<String, String> values = new LinkedHashMap<>();

		/**
		 * Setting a key again keeps its first position, but null removes it, so a later value then
		 * goes to the end: withC("1").withR("2").withC(null).withC("3") gives "r=2&c=3".
		 */
		private Builder with(String key, String value) {
			if (value == null) {
				values.remove(key);
			} else {
				values.put(key, value);
			}
			return this;
		}

		public Builder withC(String c) {
			return with("c", c);
		}

		public Builder withR(String r) {
			return with("r", r);
		}

		public Builder withT(String t) {
			return with("t", t);
		}

		public Builder withAppid(String appid) {
			return with("appid", appid);
		}

		public Builder withDcid(String dcid) {
			return with("dcid", dcid);
		}

		public Builder withDnt(String dnt) {
			return with("dnt", dnt);
		}

		public Builder withPf(String pf) {
			return with("pf", pf);
		}

		public Builder withPc(String pc) {
			return with("pc", pc);
		}

		public Builder withEtime(String etime) {
			return with("etime", etime);
		}

		public Builder withEvent(String event) {
			return with("event", event);
		}

		public Builder withSpeed(String speed) {
			return with("speed", speed);
		}

		public Builder withPlayer(String player) {
			return with("player", player);
		}

		public Builder withU2(String u2) {
			return with("u2", u2);
		}

		public Builder withU3(String u3) {
			return with("u3", u3);
		}

		public Builder withU4(String u4) {
			return with("u4", u4);
		}

		public Builder withU6(String u6) {
			return with("u6", u6);
		}

		public Builder withU7(String u7) {
			return with("u7", u7);
		}

		public Builder withU8(String u8) {
			return with("u8", u8);
		}

		/**
		 * The copy means further builder calls do not change a VValues already built.
		 */
		public VValues build() {
			return new VValues(new LinkedHashMap<>(values));
		}
	}
}
