/*
 * Handles the settings screen's three clickable preferences: backing up the wordbook database to
 * external storage, restoring from a list of backup files, and opening a mail app for support.
 * onCreatePreferences inflates the preference XML and attaches one shared click listener that
 * branches on the preference key. Backup and restore check the storage permission first; when it
 * is missing, the fragment requests it with a code that onRequestPermissionsResult maps back to
 * backup or restoreDialog. restoreDialog fills BackupDlgAdapter with the .db names found by
 * backupFileList.
 */
package com.draralin.mywordbook.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draralin.mywordbook.R;
import com.draralin.mywordbook.db.Constant;
import com.draralin.mywordbook.presenter.adapter.BackupDlgAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SettingsFragment extends PreferenceFragmentCompat {

    private Preference mRestore;
    private Preference mBackup;
    private Preference mPreferenceEmail;
    /**
     * The two codes must differ, since onRequestPermissionsResult chooses the follow-up action by
     * code alone.
     */
    private final int MY_PERMISSIONS_BACKUP_REQUEST = 1001;
    private final int MY_PERMISSIONS_RESTORE_REQUEST = 1002;
    /**
     * Shared across calls: backupFileList clears, refills and returns this same list object.
     */
    private ArrayList<String> mBackupList = new ArrayList<>();

    private Preference.OnPreferenceClickListener mClickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Keys are the ones wired in onCreatePreferences; any other key matches no case and
            // only reaches the return.
            String tag = preference.getKey();

            switch (tag) {
                case "restore":
                    // When a rationale is due it is shown first. Either way the fragment requests
                    // permission, so the follow-up comes to its onRequestPermissionsResult with the
                    // restore code.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getActivity(), getString(R.string.storage_msg), Toast.LENGTH_SHORT).show();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_RESTORE_REQUEST);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_RESTORE_REQUEST);
                        }
                    } else {
                        restoreDialog();
                    }
                    break;
                // Same flow as restore, with the backup code, so a granted request resumes in
                // backup.
                case "backup":
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getActivity(), getString(R.string.storage_msg), Toast.LENGTH_SHORT).show();
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_BACKUP_REQUEST);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_BACKUP_REQUEST);
                        }
                    } else {
                        backup();
                    }
                    break;
                case "support":
                    String addrs[] = {"support@mail.example"};

                    // ACTION_SEND with plain text lets any app handling text shares respond;
                    // EXTRA_EMAIL takes a String array of recipients.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, addrs);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us));
                    startActivity(intent);
                    break;
            }

            // Returning false marks the click as not handled, so the Preference's default click
            // behaviour still follows.
            return false;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_BACKUP_REQUEST:
                // Backup needs the single requested permission granted; an empty result array, as
                // when the request is interrupted, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    backup();
                }
                break;
            case MY_PERMISSIONS_RESTORE_REQUEST:
                // Restore opens the dialog without checking grantResults; when the directory can't
                // be created or read, backupFileList returns an empty list.
                restoreDialog();
                break;
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String root) {
        setPreferencesFromResource(R.xml.settings, root);

        // These keys must exist in the settings XML, or findPreference returns null and the
        // listener setup below throws.
        mRestore = findPreference("restore");
        mBackup = findPreference("backup");

        mPreferenceEmail = findPreference("support");
        mPreferenceEmail.setOnPreferenceClickListener(mClickListener);

        mBackup.setOnPreferenceClickListener(mClickListener);
        mRestore.setOnPreferenceClickListener(mClickListener);
    }

    private ArrayList<String> backupFileList() {
        String backup_name;
        File backup_file;
        File[] list_file;
        // Clearing first keeps entries from an earlier dialog from being listed twice.
        mBackupList.clear();

        backup_file = new File(Environment.getExternalStorageDirectory() + "/myword/backup/");
        // mkdirs is tried only for a missing directory; if that fails, the empty list comes back.
        if (!backup_file.exists() && !backup_file.mkdirs()) {
            return mBackupList;
        }

        list_file = backup_file.listFiles();
        // listFiles returns null when the directory can't be read
        if (list_file == null) {
            return mBackupList;
        }
        for (int i = 0; i < list_file.length; i++) {
            // Only names ending in .db count, matching what backup writes; the order is as
            // listFiles returns it, which is not sorted.
            if (list_file[i].getName().endsWith(".db")) {
                backup_name = list_file[i].getName();
                mBackupList.add(backup_name);
            }
        }

        return mBackupList;
    }

    /**
     * Copies wordbook.db from the app's database path to a timestamped file in myword/backup.
     * Nothing happens when external storage is not writable. Errors are printed and told.
     */
    private void backup() {
        File sddir = Environment.getExternalStorageDirectory();
        String backupDBPath;

        if (sddir.canWrite()) {
            // The file name has the form yyyy-MM-dd HH-mm-ss.db, without colons, which shared
            // storage refuses. Two backups in the same second go to the same file, and
            // FileOutputStream truncates it.
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date());
            backupDBPath = "/myword/backup/" + currentTime + ".db";
            // Creates the myword/backup directory when this is the first backup.
            new File(sddir + "/myword/backup/").mkdirs();
            // Built from the storage root again, so it names a file inside the directory made just
            // above.
            String outFileName = Environment.getExternalStorageDirectory() + backupDBPath;

            // The try closes the streams on an exception too.
            try (FileInputStream inputStream = new FileInputStream(getActivity().getDatabasePath(Constant.DB_NAME));
                 OutputStream oos = new FileOutputStream(outFileName)) {
                // Copies in 1 KB chunks and writes just len bytes each time; for example, a
                // 2500-byte database goes as 1024, 1024 and 452, then read returns -1 and the loop
                // stops.
                byte[] buf = new byte[1024];
                int len;

                while ((len = inputStream.read(buf)) > 0) {
                    oos.write(buf, 0, len);
                }

                oos.flush();
                oos.close();
                inputStream.close();
                // The toast appears only after the whole copy succeeds. Any exception shows the
                // failure instead.
                Toast.makeText(getActivity(), getString(R.string.backup_msg), Toast.LENGTH_SHORT).show();
            } catch (FileNotFoundException e) {
                // Reached when the database file is missing or the output file can't be opened;
                // this catch must stay ahead of IOException, its superclass.
                e.printStackTrace();
                Toast.makeText(getActivity(), getString(R.string.backup_fail_msg), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getString(R.string.backup_fail_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Scans the backup directory anew each time it opens, so the list includes backups made since;
     * the adapter gets the dialog only after it is shown.
     */
    public void restoreDialog() {
        View restoreDlg = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_restore, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.word_restore));
        builder.setView(restoreDlg);
        RecyclerView recyclerView = restoreDlg.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        BackupDlgAdapter adapter = new BackupDlgAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setList(backupFileList());

        AlertDialog dialog = builder.create();
        dialog.show();
        adapter.setDialog(dialog);
    }
}
