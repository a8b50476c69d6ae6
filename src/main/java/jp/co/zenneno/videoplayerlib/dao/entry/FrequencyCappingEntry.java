/*
 * Holds one frequency capping row as plain fields with getters and setters: channel and ad id as
 * strings, the cap and current count as ints, and start and end as strings. Values are stored as
 * given, with no parsing and no comparison of count against limit.
 */
package jp.co.zenneno.videoplayerlib.dao.entry;

/**
 * フリークエンシーキャッピングテーブルの1行
 */
public class FrequencyCappingEntry {
	private String channel;
	private String adid;
	private int limit;
	private int count;
	private String start;
	private String end;

	public String getChannel() { return channel; }

	public void setChannel(String channel) { this.channel = channel; }

	public String getAdid() { return adid; }

	public void setAdid(String adid) { this.adid = adid; }

	public int getLimit() { return limit; }

	public void setLimit(int limit) { this.limit = limit; }

	public int getCount() { return count; }

	public void setCount(int count) { this.count = count; }

	public String getStart() { return start; }

	public void setStart(String start) { this.start = start; }

	public String getEnd() { return end; }

	public void setEnd(String end) { this.end = end; }
}
