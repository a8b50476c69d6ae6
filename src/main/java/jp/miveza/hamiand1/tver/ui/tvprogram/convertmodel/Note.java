/*
 * Copies the text of basis model notes into this screen-side Note, either one note at a time or a
 * whole list at once.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * @see  jp.co.calsazo.tver.basis.model.top.Note
 */
public class Note {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Only the note's text is carried over.
     */
    public static Note convertToNote(jp.co.calsazo.tver.basis.model.top.Note note) {
        // note must not be null, since getText is called on it directly.
        Note n = new Note();
        n.setText(note.getText());
        return n;
    }

    /**
     * Keeps the input order. A null list gives null.
     */
    public static List<Note> convertToNotes(List<jp.co.calsazo.tver.basis.model.top.Note> notes) {
        if (notes == null) {
            return null;
        }
        List<Note> list = new ArrayList<>();
        for (jp.co.calsazo.tver.basis.model.top.Note note : notes) {
            // Every element goes through convertToNote, so a null element throws, while a null
            // list returns null.
            list.add(convertToNote(note));
        }
        return list;
    }
}
