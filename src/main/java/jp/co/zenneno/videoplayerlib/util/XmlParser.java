/*
 * Turns an XML string into a tree of XmlElement nodes with XmlPullParser, and lets callers walk
 * that tree by separator-delimited paths. parse starts at document level and, for each element it
 * meets, copies the attributes and calls parseInCurrentTag recursively. Each recursive call reads
 * up to the end tag of the element it started on, collecting child elements and the element's
 * leading text. The listener interfaces pass each start tag or text back to the caller, and a
 * start-tag listener must consume its element through the end tag for nesting to stay correct.
 * find and safeFind match tag names case-insensitively.
 */
package jp.co.zenneno.videoplayerlib.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XmlPullParser 用のヘルパークラス
 * 
 */
public class XmlParser {

	/**
	 * xml 文字列からエレメントのツリーを取得する。最上位が１つのエレメントだけでない場合はじめのエレメントだけを返す。以後参照は
	 * XmlElement の find メソッドを利用する。
	 * 
	 * @param xml
	 *            xml文字列
	 * @return xmlツリー
	 */
	public static XmlElement parse(final String xml) {
		// Any parse or read error is printed and becomes a null result, as does input with no
		// element; a null xml makes StringReader throw NullPointerException, which is not caught
		// here.
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance()
					.newPullParser();
			StringReader reader = new StringReader(xml);
			parser.setInput(reader);

			final List<XmlElement> elements = new ArrayList<XmlElement>();
			// The document-level pass has no text listener, so text outside elements is dropped.
			// At depth 0 no end tag matches the starting depth, so the loop runs to END_DOCUMENT
			// and collects every top-level element, though only the first is returned.
			parseInCurrentTag(parser, new DetectStartTagListener() {
				@Override
				public void onDetected(XmlPullParser parser) throws IOException, XmlPullParserException {
					XmlElement element = new XmlElement(parser.getName());
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						String name = parser.getAttributeName(i);
						// With a null namespace the value is looked up by the plain attribute
						// name.
						String value = parser.getAttributeValue(null, name);
						element.setAttribute(name, value);
					}

					parseInCurrentTag(parser, element);
					elements.add(element);
				}
			});
			if (0 < elements.size()) {
				return elements.get(0);
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 現在と同じタグの階層にあるxmlのタグ要素をすべて読み出す。
	 * 
	 * @param parser
	 *            xmlを先頭から読みたいparser。現在カーソルのタグがルートになる。
	 * @param parent
	 *            親になるXmlElement。カーソルの位置より上位のエレメント。
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected static void parseInCurrentTag(XmlPullParser parser,
			final XmlElement parent) throws IOException,
			XmlPullParserException {

		// Child elements are built the same way as in parse and appended to parent in document
		// order; parent's text is set only when its leading text runs straight into its end tag.
		parseInCurrentTag(parser, new DetectStartTagListener() {
			@Override
			public void onDetected(XmlPullParser parser) throws IOException, XmlPullParserException {
				XmlElement element = new XmlElement(parser.getName());
				for (int i = 0; i < parser.getAttributeCount(); i++) {
					String name = parser.getAttributeName(i);
					String value = parser.getAttributeValue(null, name);
					element.setAttribute(name, value);
				}

				parseInCurrentTag(parser, element);
				parent.addChild(element);
			}
		}, new DetectTextListener() {
			@Override
			public void onDetected(String text) {
				parent.setText(text);
			}
		});

	}

	protected static void parseInCurrentTag(XmlPullParser parser, DetectStartTagListener listener) throws IOException, XmlPullParserException {
		parseInCurrentTag(parser, listener, null);
	}

	/**
	 * 現在のタグの終了までを読み進め、開始タグとテキストをリスナーに通知する。テキストは最初の子タグより前のものだけを通知する。
	 *
	 * @param parser       パーサ
	 * @param listener     startTagListener
	 * @param textListener textListener
	 */
	protected static void parseInCurrentTag(XmlPullParser parser, DetectStartTagListener listener, DetectTextListener textListener) throws IOException, XmlPullParserException {
		// This is the depth of the start tag the parser sits on, and its matching END_TAG reports
		// the same depth, which ends the loop. For <a>hi<b/></a>, started on a, the text hi is
		// read and the next event is START_TAG b, so no text is reported; b goes to the listener
		// and the loop stops at </a>. For <a>hi</a>, END_TAG follows the text, so hi is reported
		// and that same END_TAG ends the loop.
		int currentDepth = parser.getDepth();
		parser.next();
		int event = parser.getEventType();
		boolean hasStarted = false;

		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.TEXT && !hasStarted) {
				String text = parser.getText();
				// The text check advances the parser itself, so the event it leaves behind is
				// handled by the checks below in the same pass rather than skipped.
				if ((event = parser.next()) == XmlPullParser.END_TAG) {
					if (textListener != null) {
						textListener.onDetected(text);
					}
				}
			}

			if (event == XmlPullParser.START_TAG) {
				if (listener != null) {
					listener.onDetected(parser);
				}
				// After the first child start tag, any later text, such as text after a child, is
				// ignored.
				hasStarted = true;
			} else if (event == XmlPullParser.END_TAG) {
				// Deeper end tags only arrive here if a listener did not consume its element; they
				// do not stop the loop.
				if (parser.getDepth() == currentDepth) {
					break;
				}
			}

			event = parser.next();
		}

	}

	public interface DetectStartTagListener {
		public void onDetected(XmlPullParser parser) throws IOException, XmlPullParserException;
	}

	public interface DetectTextListener {
		public void onDetected(String text);
	}

	/**
	 * xmlツリーの要素を表すクラス
	 * 
	 */
	public static class XmlElement {
		/** PATH 指定時の区切り文字列 */
		public static final String PATH_SEPARATOR = "/";
		/** タグ名 */
		private String name;
		/** 属性 */
		private Map<String, String> attributes;
		/** コンテンツ */
		private String text;
		/** 子供のエレメント */
		private List<XmlElement> list;

		/**
		 * コンストラクタ
		 * 
		 * @param name
		 *            タグ名
		 * @throws NullPointerException
		 *             name が null の場合にスローされます。
		 */
		public XmlElement(final String name) {
			if (name == null) {
				throw new NullPointerException("element name is null.");
			}
			this.name = name;
		}

		/**
		 * 要素名を取得する。
		 * 
		 * @return 要素名
		 */
		public String getName() {
			return name;
		}

		/**
		 * 要素名を設定する。
		 * 
		 * @param name
		 *            要素名
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * 属性値を取得する。指定された属性が存在しない場合 null を返します。
		 * 
		 * @param attrName
		 *            属性名
		 * @return 属性値。存在しない場合は null。
		 */
		public String getAttribute(String attrName) {
			if (attributes == null) {
				return null;
			}
			return attributes.get(attrName);
		}

		/**
		 * 属性を設定する。
		 * 
		 * @param name
		 *            属性名
		 * @param value
		 *            属性値
		 */
		public void setAttribute(String name, String value) {
			if (attributes == null) {
				attributes = new HashMap<String, String>();
			}
			attributes.put(name, value);
		}

		/**
		 * 子供の要素を取得する。
		 * 
		 * @return 子供の要素
		 */
		public List<XmlElement> getChildren() {
			// Returns the internal list itself, or null when no child was ever added; changes to
			// the returned list change this element.
			return list;
		}

		/**
		 * タグ名に対応する子供の要素を取得する。
		 * 
		 * @return 子供の要素
		 */
		public List<XmlElement> getChildren(String name) {
			List<XmlElement> children = new ArrayList<XmlElement>();
			if (list != null) {
				for (XmlElement child : list) {
					// The match ignores case, and a new list is returned even when nothing
					// matches.
					if (child.getName().equalsIgnoreCase(name)) {
						children.add(child);
					}
				}
			}
			return children;
		}

		/**
		 * 子供のエレメントを追加する。
		 * 
		 * @param child
		 *            子供の要素
		 */
		public void addChild(XmlElement child) {
			if (list == null) {
				list = new ArrayList<XmlElement>();
			}
			list.add(child);
		}

		/**
		 * コンテンツ文字列を取得する。前後の空白文字を取り除く。
		 * 
		 * @return コンテンツ文字列。存在しない場合は null。
		 */
		public String getTrimmedText() {
			if (text == null) {
				return null;
			}
			return text.trim();
		}

		/**
		 * コンテンツ文字列を取得する。
		 * 
		 * @return コンテンツ文字列。存在しない場合は null。
		 */
		public String getText() {
			return text;
		}

		/**
		 * コンテンツを設定する。
		 * 
		 * @param text
		 *            内容
		 */
		public void setText(String text) {
			this.text = text;
		}

		/**
		 * path 位置にあるエレメントを検索する。見つからない場合も null を返さない。
		 * 
		 * @param path
		 *            検索対象のパス
		 * @return 検索結果の XmlElement。見つからない場合も null を返さず、空のデータを返す
		 */
		public XmlElement safeFind(String path) {
			return safeFind(path, PATH_SEPARATOR);
		}

		/**
		 * path 位置にあるエレメントを検索する。見つからない場合も null を返さない
		 * 
		 * @param path
		 *            検索対象のパス
		 * @param sprator
		 *            区切り文字列
		 * @return 検索結果の XmlElement。見つからない場合も null を返さず、空のデータを返す
		 */
		public XmlElement safeFind(String path, String sprator) {
			XmlElement ret = find(path, sprator);
			if(ret == null){
				// The placeholder has no attributes, text or children, so getText and getAttribute
				// return null and getChildren() returns null.
				ret = new XmlElement("");
			}
			return ret;
		}

		/**
		 * path 位置にあるエレメントを検索する。
		 * 
		 * @param path
		 *            検索対象のパス
		 * @return 検索結果の XmlElement。見つからない場合は null を返す
		 */
		public XmlElement find(String path) {
			return find(path, PATH_SEPARATOR);
		}

		/**
		 * path 位置にあるエレメントを検索する。
		 * 
		 * @param path
		 *            検索対象のパス
		 * @param sprator
		 *            区切り文字列
		 * @return 検索結果の XmlElement。見つからない場合は null を返す
		 */
		public XmlElement find(String path, String sprator) {
			if(path == null || sprator == null){
				throw new NullPointerException("path or separator parameters is null.");
			}
			
			// split treats the separator as a regular expression and drops trailing empty strings.
			// "a/b" gives [a, b]; "/" gives an empty array, hence the null below; a leading
			// separator yields an empty first segment, which only matches a child with an empty
			// name.
			String[] target = path.split(sprator);
			if (target.length == 0) {
				return null;
			}

			int index = 0;
			return find(this, target, index);
		}
		
		/**
		 * Descends one level per segment, starting under root, so root's own name is not part of
		 * the path. Only the first child matching each segment is followed, with no backtracking:
		 * with <r><a/><a><b/></a></r>, find("a/b") enters the first a, finds no b, and returns
		 * null.
		 */
		private static XmlElement find(XmlElement root, String[] path, int index){
			List<XmlElement> children = root.getChildren();
			if (children != null) {
				String current = path[index];
				for (int j = 0; j < children.size(); j++) {
					XmlElement child = children.get(j);
					if (child.getName().equalsIgnoreCase(current)) {
						if (path.length > index + 1) {
							return find(child, path, index+1);
						} else {
							return child;
						}
					}
				}
			}
			return null;
		}
	}

}
