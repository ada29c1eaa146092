/*
 * Packs two untyped fields, owner and payload, behind four callback interfaces. Each constructor
 * fills them with one pair, and each callback casts them back to the types it expects, so calling
 * a callback on an instance built for a different pair throws ClassCastException. The tab strategy
 * labels tabs from string resource ids. The completion callback settles a TaskResult. Both apply
 * and execute check whether an event context has stored events.
 */
package app.backup;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import checks.NullChecks;
import persistence.CursorReaders;
import persistence.EventStore;
import runtime.EventContext;
import scheduling.UploadScheduler;
import sync.ExecutionGuard;
import tasks.TaskResult;
import transport.PayloadEncoding;
import transport.ScheduleCallback;

public final class BackupTabBinder implements TabLayoutMediator.TabConfigurationStrategy, ExecutionGuard.Section, EventStore.DatabaseFunction, ScheduleCallback {
    /**
     * Holds the Fragment, TaskResult or UploadScheduler, depending on the constructor used; apply
     * reads it as an EventStore.
     */
    public final Object owner;
    /**
     * Holds the tab-title list, the report or the EventContext that goes with owner.
     */
    public final Object payload;

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        EventContext eventContext = (EventContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        Long contextId = eventStore.findContextId(database, eventContext);
        // A context with no stored id returns false without querying. Otherwise LIMIT 1 stops the
        // query at the first matching event, and readCursor with HAS_ROW turns the cursor into the
        // Boolean.
        return contextId == null ? Boolean.FALSE : (Boolean) EventStore.readCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), CursorReaders.HAS_ROW);
    }

    @Override
    public void onComplete(Exception exc) {
        TaskResult taskResult = (TaskResult) this.owner;
        com.google.firebase.crashlytics.internal.common.a_2 report = (com.google.firebase.crashlytics.internal.common.a_2) this.payload;
        // The exception takes priority, so the report is stored only when the work finished with
        // no error.
        if (exc != null) {
            taskResult.setError(exc);
        } else {
            taskResult.setResult(report);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment backedUpFileFragment = (Fragment) this.owner;
        List listTabTitle = (List) this.payload;
        NullChecks.checkParameterNotNull(backedUpFileFragment, "this$0");
        NullChecks.checkParameterNotNull(listTabTitle, "$listTabTitle");
        // The tab position indexes listTabTitle, whose entries must be Numbers. A list shorter than
        // the tab count throws IndexOutOfBoundsException.
        tab.setText(backedUpFileFragment.getString(((Number) listTabTitle.get(position)).intValue()));
    }

    @Override
    public Object execute() {
        UploadScheduler uploadScheduler = (UploadScheduler) this.owner;
        EventContext eventContext = (EventContext) this.payload;
        // Hands the check to the scheduler's store for this one context.
        return uploadScheduler.store.hasPendingEvents(eventContext);
    }

    public BackupTabBinder(Fragment backedUpFileFragment, List list) {
        this.owner = backedUpFileFragment;
        this.payload = list;
    }

    public BackupTabBinder(TaskResult taskResult, com.google.firebase.crashlytics.internal.common.a_2 report) {
        this.owner = taskResult;
        this.payload = report;
    }

    public BackupTabBinder(UploadScheduler uploadScheduler, EventContext eventContext) {
        this.owner = uploadScheduler;
        this.payload = eventContext;
    }
}
