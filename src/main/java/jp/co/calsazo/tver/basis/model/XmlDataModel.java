/*
 * Base for models built from an XML string: the constructor wraps the string in a StringReader,
 * creates a pull parser from XmlPullParserFactory and hands it straight to the subclass's
 * parseXML.
 */
package jp.co.calsazo.tver.basis.model;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 抽象XMLデータモデル
 */
public abstract class XmlDataModel extends DataModel {
    private static final String TAG = XmlDataModel.class.getSimpleName();

    /**
     * データモデルを初期化する
     *
     * @param xml XML
     */
    protected XmlDataModel(String xml) throws IOException, XmlPullParserException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        // parseXML runs inside this constructor, so it runs before the subclass's own field
        // initializers and constructor body.
        parseXML(parser);
    }

    /**
     * サブクラスごとにXMLを解析してパースする
     *
     * @param parser XMLPullParser
     */
    protected abstract void parseXML(XmlPullParser parser) throws IOException, XmlPullParserException;
}
