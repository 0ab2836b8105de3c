/*
 * Lists backup file names in a dialog and, when a row is clicked, copies that file from external
 * storage over the app's database file. The caller fills the rows with setList and must pass the
 * hosting dialog with setDialog, because a successful restore dismisses it.
 */
package com.draralin.mywordbook.presenter.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class BackupDlgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> arrayList;
    /**
     * Set through setDialog; restore calls dismiss on it after a successful copy, so it must be
     * set before any row can be clicked.
     */
    private AlertDialog dialog;
    private Context context;

    public BackupDlgAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(context).inflate(R.layout.item_backup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HolderView view = (HolderView) holder;
        // Final so the click listener can capture the file name of this row.
        final String title = arrayList.get(position);
        view.textView.setText(title);
        view.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore(title);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows as zero rows.
        return arrayList!=null?arrayList.size():0;
    }

    public void setList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog=dialog;
    }

    // Copies the chosen backup file over the app's database file
    private void restore(String title) {
        // Restoring runs only when external storage reports it can be written; otherwise the click
        // does nothing and no message appears.
        File sd = Environment.getExternalStorageDirectory();
        if (sd.canWrite()) {
            // The target is the database file named by Constant.DB_NAME in the app's database
            // directory; opening a FileOutputStream on it truncates it before any bytes are
            // copied.
            File outFileName = context.getDatabasePath(Constant.DB_NAME);
            // title is a bare file name, resolved under <external storage>/myword/backup/. The
            // try closes the streams on an exception too.
            try (FileInputStream fis = new FileInputStream(sd+"/myword/backup/"+title);
                 OutputStream output = new FileOutputStream(outFileName)) {
                // Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte
                // file goes through as 1024, 1024, then 452 bytes.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.flush();
                output.close();
                fis.close();
                // Runs only after both streams close. On an exception the dialog stays open and
                // the failure is told, since the database may be left partly overwritten.
                Toast.makeText(context,context.getString(R.string.restore_msg),Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context,context.getString(R.string.restore_fail_msg),Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context,context.getString(R.string.restore_fail_msg),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Caches the row's TextView so binding does not search the layout each time.
     */
    private class HolderView extends RecyclerView.ViewHolder {
        private TextView textView;
        public HolderView(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.text_view);
        }
    }
}
