/*
 * Hosts fragments that no screen opens inside a bare AndroidX activity, feeding them files written
 * to external storage and a registered MediaStore provider. It also checks the three bottom
 * dialogs of FragmentActivity and the static inflate method of each view-binding class. Assertions
 * compare the flattened texts from texts(), so a row reads as its TextView texts joined by "|",
 * and loading is awaited with waitFor on adapter contents before the clock is advanced 100 ms.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrobex.phonefast.activity.FragmentActivity;
import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.fragment.MessageUninterceptFragment;
import com.ralrobex.phonefast.fragment.MessageinterceptFragment;
import com.ralrobex.phonefast.fragment.OtherFragment;
import com.ralrobex.phonefast.fragment.PictureFragment;
import com.ralrobex.phonefast.fragment.ScanningListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The screens no other screen opens, hosted by a test, and the view-binding classes. */
public class UnhostedTest extends AppTest {

    /** Adds the fragment to a plain activity and returns its view. */
    private static View host(Fragment fragment) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when getView is
        // read on the next line; a plain commit would leave the transaction pending and getView
        // would return null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The texts of a view tree in order, each followed by "|". */
    private static String texts(View v) {
        // Pre-order walk: any TextView, including Button and CheckBox, adds its text and a bar,
        // and other views add nothing themselves; a row holding "Camera" and "3.00 KB/2个" gives
        // "Camera|3.00 KB/2个|".
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static File file(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), new byte[size]).toFile();
    }

    @Test
    public void pictureFragmentListsImagesByFolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        images.addRow(new Object[]{file(new File(root, "DCIM/Camera"), "a.jpg", 2048).getPath()});
        images.addRow(new Object[]{file(new File(root, "DCIM/Camera"), "b.jpg", 1024).getPath()});
        images.addRow(new Object[]{file(new File(root, "Pictures/Shots"), "c.png", 512).getPath()});
        // This path is never written, so its row points at a missing file; the expected count of
        // two groups shows that it is left out.
        images.addRow(new Object[]{new File(root, "gone.jpg").getPath()});
        // Every MediaStore query gets this one cursor, whatever URI, projection or selection the
        // fragment passes.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return images; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        ExpandableListView list = host(new PictureFragment()).findViewById(R.id.expand_picture);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        advance(100);
        // Camera holds 2048 + 1024 = 3072 bytes, shown as 3.00 KB over 2 files, and Shots holds
        // the single 512-byte file.
        assertTrue(texts(list), texts(list).startsWith("Camera|3.00 KB/2个|") && texts(list).contains("|Shots|512.00 B/1个|"));
        list.expandGroup(0);
        advance(100);
        assertTrue(texts(list), texts(list).contains("a.jpg|2") && texts(list).contains("b.jpg|1"));
        // Index 0 of the list is the expanded group's header, so index 1 is its first file row;
        // clicking it twice checks and then unchecks that row's box.
        View child = list.getChildAt(1);
        list.performItemClick(child, 1, 0);
        assertTrue(((CheckBox) child.findViewById(R.id.fileCheckBox)).isChecked());
        list.performItemClick(child, 1, 0);
        assertFalse(((CheckBox) child.findViewById(R.id.fileCheckBox)).isChecked());
    }

    @Test
    public void otherFragmentBrowsesTheStorage() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        file(new File(root, "Music"), "song.mp3", 3000);
        file(root, "notes.txt", 100);
        ListView list = host(new OtherFragment()).findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        advance(100);
        // The folder row's second text is empty, hence "Music||", while the file row shows its
        // size.
        assertTrue(texts(list), texts(list).startsWith("Music||") && texts(list).contains("notes.txt|100"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The count is two both before and after entering Music, so the wait also needs item 1 to
        // be song.mp3 to know the listing changed; row 0 is then the ".." entry back to the parent
        // folder.
        waitFor(() -> list.getAdapter().getCount() == 2 && "song.mp3".equals(((FileInfo) list.getAdapter().getItem(1)).getFileName()));
        advance(100);
        assertTrue(texts(list), texts(list).startsWith("..|上层文件夹|") && texts(list).contains("song.mp3|2"));
    }

    @Test
    public void otherScreensShowTheirContent() {
        installApp("com.example.notes", "便签");
        ListView apps = host(new ScanningListFragment()).findViewById(R.id.scan_list);
        advance(100);
        assertTrue(texts(apps), texts(apps).contains("便签|"));
        // With no records the whole intercept screen holds a single text, so the flattened string
        // is exactly that message and one bar.
        assertEquals("暂无拦截记录|", texts(host(new MessageinterceptFragment())));
        MessageUninterceptFragment empty = new MessageUninterceptFragment();
        host(empty);
        assertTrue(empty.isAdded());
    }

    @Test
    public void fragmentActivityOpensThreeBottomDialogs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        activity.show3(null);
        activity.show4(null);
        // Listed in the order the dialogs are opened above, which is the order getShownDialogs is
        // read in.
        String[] expected = {"确定删除所选文件吗？", "确定卸载该应用吗？", "正在删除 "};
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        for (int i = 0; i < 3; i++) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
            assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(expected[i]));
            assertEquals(Gravity.BOTTOM, window.gravity);
            assertEquals(R.style.BottomDialog_Animation, window.windowAnimations);
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A relative path, resolved against the working directory of the test run; the count of 18
        // makes adding or removing a binding class fail here until the number is changed.
        String[] names = new File("src/main/java/com/ralrobex/phonefast/databinding").list();
        assertEquals(18, names.length);
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        for (String name : names) {
            Class<?> binding = Class.forName("com.ralrobex.phonefast.databinding." + name.replace(".java", ""));
            // inflate is static, so it is invoked with a null receiver; each binding must then
            // return a non-null root view.
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getMethod("getRoot").invoke(bound));
        }
    }
}
