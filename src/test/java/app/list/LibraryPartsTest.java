/*
 * Robolectric tests that pin down the behaviour of several small app parts: cache strategies,
 * field descriptors, shared lock and closeable objects, the item list adapter and filter, byte
 * payload copies, a Binder proxy and the theme colour lookup. Each test builds what it needs
 * itself. They share only a context wrapped in the app's base theme and the interface descriptor
 * that both Binder sides must agree on.
 */
package app.list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.annotation.Label;
import app.cache.CacheStrategy;
import app.encode.FieldDescriptor;
import app.ipc.ReceiverService;
import app.lock.EmptyCloseable;
import app.lock.Locks;
import app.payload.ImmutableBytes;
import app.payload.MutableBytes;
import app.theme.ThemeColors;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * The proxy writes this descriptor, the fake remote checks it and the local stub attaches it;
     * a mismatch makes enforceInterface throw.
     */
    private static final String RECEIVER = "com.facebook.ppml.receiver.IReceiverService";
    /**
     * The theme wrapper lets attributes of the app's base theme be resolved through this context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppBaseTheme);

    @Label("pickup")
    private String labelled;

    @Test
    public void cacheStrategiesDecidePerSource() {
        // AUTOMATIC keeps a transformed resource read from the data disk cache only when the first
        // argument is true. It declines a source-encoded resource from a local source.
        assertTrue(CacheStrategy.AUTOMATIC.isResourceCacheableFrom(true, DataSource.DATA_DISK_CACHE, EncodeStrategy.TRANSFORMED));
        assertFalse(CacheStrategy.AUTOMATIC.isResourceCacheableFrom(false, DataSource.DATA_DISK_CACHE, EncodeStrategy.TRANSFORMED));
        assertFalse(CacheStrategy.AUTOMATIC.isResourceCacheableFrom(true, DataSource.LOCAL, EncodeStrategy.SOURCE));
        // For data, ALL stores remote but not local data, DATA doesn't store what came from the
        // memory cache, and NONE stores nothing from a remote source.
        assertTrue(CacheStrategy.ALL.isDataCacheableFrom(DataSource.REMOTE));
        assertFalse(CacheStrategy.ALL.isDataCacheableFrom(DataSource.LOCAL));
        assertFalse(CacheStrategy.DATA.isDataCacheableFrom(DataSource.MEMORY_CACHE));
        // RESOURCE declines a resource that already came from the resource disk cache.
        assertFalse(CacheStrategy.RESOURCE.isResourceCacheableFrom(true, DataSource.RESOURCE_DISK_CACHE, EncodeStrategy.TRANSFORMED));
        assertFalse(CacheStrategy.NONE.isDataCacheableFrom(DataSource.REMOTE));
    }

    @Test
    public void fieldDescriptorsCompareNameAndProperties() throws Exception {
        Label label = getClass().getDeclaredField("labelled").getAnnotation(Label.class);
        FieldDescriptor.Builder builder = FieldDescriptor.builder("address").addProperty(label);
        FieldDescriptor described = builder.build();
        // Equality covers the name and the attached properties: the same name and label compare
        // equal, while a bare descriptor with that name does not.
        assertEquals(described, FieldDescriptor.builder("address").addProperty(label).build());
        assertNotEquals(described, FieldDescriptor.of("address"));
        // getProperty returns the stored annotation by its type, or null when none was added.
        assertEquals("pickup", described.getProperty(Label.class).value());
        assertNull(FieldDescriptor.of("address").getProperty(Label.class));
    }

    @Test
    public void locksAndCloseablesAreShared() {
        // Both pairs of calls must give one shared object; EmptyCloseable returns the same
        // instance even for different arguments.
        assertSame(Locks.getLock(), Locks.getLock());
        assertSame(EmptyCloseable.create(true, null), EmptyCloseable.create(false, null));
    }

    @Test
    public void listShowsTextItemsAndReportsClicks() throws Exception {
        // Anonymous subclasses build TextItem objects from just a label.
        List<TextItem> items = Arrays.asList(new TextItem("Home") {}, new TextItem("Airport") {});
        ItemAdapter adapter = new ItemAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_list_with_image, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ((ItemViewHolder) holder).bind(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        // The value starts at -1 so that a missing callback can't pass the check for position 1.
        AtomicInteger clicked = new AtomicInteger(-1);
        adapter.setListener(clicked::set);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Without an exact measure and layout the RecyclerView creates no child rows; 480 by 800
        // px leaves room for both.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Child 1 is the second row, "Airport", and clicking it must report position 1 to the
        // listener.
        View row = list.getChildAt(1);
        assertEquals("Airport", ((TextView) row.findViewById(R.id.textView_text)).getText().toString());
        row.performClick();
        assertEquals(1, clicked.get());

        ItemFilter filter = new ItemFilter(items);
        // For "air" the filter must return the very list it was given, not a filtered copy; values
        // is read by reflection from the returned object.
        Object results = filter.performFiltering("air");
        assertSame(items, results.getClass().getField("values").get(results));
        assertEquals("Home", filter.convertResultToString(items.get(0)));
        // A TextItem converts to its text, and any other object converts to an empty string.
        assertEquals("", filter.convertResultToString("Home"));
    }

    @Test
    public void bytePayloadsKeepTheirOwnCopy() {
        byte[] key = {1, 2, 3};
        ImmutableBytes fixed = new ImmutableBytes(key, "SHA-256");
        // Changing the source after construction must not reach the payload, and neither must
        // changing a returned array, so both the constructor and getData work on copies.
        key[0] = 9;
        assertArrayEquals(new byte[] {1, 2, 3}, fixed.getData());
        fixed.getData()[1] = 9;
        assertArrayEquals(new byte[] {1, 2, 3}, fixed.getData());
        // ImmutableBytes reports itself private, and MutableBytes does not.
        assertTrue(fixed.isPrivate());
        assertFalse(new MutableBytes(key, "SHA-256").isPrivate());
    }

    @Test
    public void receiverServiceSendsTheBundleAcrossTheBinder() throws Exception {
        // The fake remote side decodes the call as the proxy encodes it: the descriptor, then 1
        // followed by the Bundle, or 0 for null. It answers with code * 100 plus the Bundle's
        // "rides".
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(RECEIVER);
                Bundle bundle = data.readInt() == 1 ? Bundle.CREATOR.createFromParcel(data) : null;
                reply.writeNoException();
                reply.writeInt(code * 100 + (bundle == null ? 0 : bundle.getInt("rides")));
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putInt("rides", 3);
        ReceiverService proxy = ReceiverService.Stub.asInterface(remote);
        // The asserts require transaction code 1, so a Bundle with rides 3 gives 1 * 100 + 3 = 103
        // and a null Bundle gives 100.
        assertEquals(103, proxy.handleBundle(bundle));
        assertEquals(100, proxy.handleBundle(null));
        assertSame(remote, proxy.asBinder());
        ReceiverService.Stub local = new ReceiverService.Stub() {
            {
                // attachInterface registers this object under the descriptor, so asInterface
                // returns it directly instead of wrapping it in a proxy.
                attachInterface(this, RECEIVER);
            }

            @Override
            public int handleBundle(Bundle b) {
                return 7;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, ReceiverService.Stub.asInterface(local));
        // A null binder gives a null interface.
        assertNull(ReceiverService.Stub.asInterface(null));
    }

    @Test
    public void themeColorIsTheThemesOwn() {
        // The helper's colour must equal colorPrimary resolved through the same themed context.
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), ThemeColors.getThemeColor(context));
    }
}
