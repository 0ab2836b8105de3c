/*
 * Backs a ListView of words to study: each row shows a word, a blue underlined link in place of
 * its meaning, and a done button. Tapping the link swaps in the meaning. Tapping done marks the
 * word complete in the database through DBLoader and then calls OnItemListener.onRemove, so the
 * owner can reload the list. The list arrives through setList, and the adapter shows no rows until
 * then. A private helper matches a language or country code against seven fixed locales.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.DBLoader;
import com.draralin.mywordbook.model.WordItem;
import com.draralin.mywordbook.presenter.listener.OnItemListener;

import java.util.ArrayList;
import java.util.Locale;

public class WordAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<WordItem> arrayList;
    private OnItemListener onItemListener;
    private TextToSpeech textToSpeech;

    public WordAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    @Override
    public int getCount() {
        // Returns 0 until setList has supplied a list, so the ListView asks for no rows and
        // getItem/getView, which assume a list, are not reached.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is; a new one is inflated without attaching (false) because
        // the ListView adds it itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_word, parent, false);
        }

        // Declared final so the click listeners below capture this row's item, not whatever the
        // view held before recycling.
        final WordItem item = arrayList.get(position);

        TextView title = convertView.findViewById(R.id.text_view);
        title.setText(item.getWord());
        final TextView textMean = convertView.findViewById(R.id.text_mean);

        // The meaning starts hidden behind the confirm string, underlined and blue over its full
        // length. Because this runs on every bind, a recycled row that was showing a meaning goes
        // back to the link text.
        SpannableString spanString = new SpannableString(context.getString(R.string.confirm));
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.BLUE),0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The paint flag underlines whatever text the view holds, so the meaning set by the click
        // below stays underlined after the spans are gone.
        textMean.setPaintFlags(textMean.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textMean.setText(spanString);

        Button btnDone = convertView.findViewById(R.id.btn_done);
        // The listener is replaced on every bind so it refers to the current item even when the
        // view is recycled.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is stored as complete (1) in the database first, then the listener is
                // told, so a reload there no longer shows it.
                new DBLoader(context).setWordComplete(item.getId(), 1);
                onItemListener.onRemove();
            }
        });

        textMean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain meaning replaces the link until the row is bound again.
                textMean.setText(item.getMean());
            }
        });

        return convertView;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it by the caller show up on the
     * next redraw.
     */
    public void setList(ArrayList<WordItem> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing before setList; a position outside the list makes ArrayList.remove throw
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        if(arrayList != null) {
            arrayList.remove(position);
            notifyDataSetChanged();
        }
    }


    /**
     * Compares lang with each locale's language code and, uppercased, with its country code; there
     * is no break, so the last match wins, and null comes back when none match. Example: "fr"
     * matches FRANCE by language, "kr" matches KOREA by country "KR". A null lang throws.
     */
    private Locale language(String lang) {
        Locale matchedLocale = null;
        Locale[] locales = new Locale[]{
                Locale.KOREA,
                Locale.ENGLISH,
                Locale.JAPAN,
                Locale.SIMPLIFIED_CHINESE,
                Locale.GERMAN,
                Locale.FRANCE,
                Locale.ITALY,
        };

        for (Locale locale : locales) {
            Log.d("LocaleDebug", locale.getLanguage() + " / " + locale.getCountry() + " / " + lang);
            if (locale.getLanguage().equals(lang) || locale.getCountry().equals(lang.toUpperCase())) {
                matchedLocale = locale;
                Log.d("LocaleMatch", locale.toString() + " / " + lang);
            }
        }

        return matchedLocale;
    }
}
