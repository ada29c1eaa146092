/*
 * Builds the pop-up dialog's binding from eight view slots. Four of them are nested button
 * bindings placed under the layout in slot 1. The constructor registers the four children and
 * marks everything dirty. invalidateAll, hasPendingBindings and setLifecycleOwner each pass their
 * work on to all four children. Child changes set one bit each through onFieldChange.
 * executeBindings sets the fixed icons and titles only on a full invalidation, then lets each
 * child apply its own pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopUpDialogBindingImpl extends PopUpDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 contains four includes whose bindings fill slots 2 to 5; the private constructor
        // picks image from 2, video from 3, audio from 4 and document from 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"item_backup", "item_backup", "item_backup", "item_backup"},
            new int[] {2, 3, 4, 5},
            new int[] {com.melbeto.file.recovery.R.layout.item_backup, com.melbeto.file.recovery.R.layout.item_backup, com.melbeto.file.recovery.R.layout.item_backup, com.melbeto.file.recovery.R.layout.item_backup});
        // Only the top view and the title need ids, in slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melbeto.file.recovery.R.id.dialog_top_view, 6);
        sViewsWithIds.put(com.melbeto.file.recovery.R.id.dialog_title, 7);
    }

    public PopUpDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopUpDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each nested button, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageStatusBinding) bindings[4]
            , (ImageStatusBinding) bindings[5]
            , (ImageStatusBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (ImageStatusBinding) bindings[3]
            );
        // Each child registered here reports its changes back through onFieldChange.
        setContainedBinding(this.audioButton);
        setContainedBinding(this.documentButton);
        setContainedBinding(this.imageButton);
        setContainedBinding(this.videoButton);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, the only one that makes executeBindings set
                // icons and titles.
                mDirtyFlags = 0x10L;
        }
        imageButton.invalidateAll();
        videoButton.invalidateAll();
        audioButton.invalidateAll();
        documentButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending if its own flags or any child's bindings still need a pass.
        if (imageButton.hasPendingBindings()) {
            return true;
        }
        if (videoButton.hasPendingBindings()) {
            return true;
        }
        if (audioButton.hasPendingBindings()) {
            return true;
        }
        if (documentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageButton.setLifecycleOwner(lifecycleOwner);
        videoButton.setLifecycleOwner(lifecycleOwner);
        audioButton.setLifecycleOwner(lifecycleOwner);
        documentButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 stand for audio, document, image and video, and set bits 0x1, 0x2,
        // 0x4 and 0x8 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioButton((ImageStatusBinding) object, fieldId);
            case 1 :
                return onChangeDocumentButton((ImageStatusBinding) object, fieldId);
            case 2 :
                return onChangeImageButton((ImageStatusBinding) object, fieldId);
            case 3 :
                return onChangeVideoButton((ImageStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from a child sets its bit and returns true; other field ids are ignored.
     */
    private boolean onChangeAudioButton(ImageStatusBinding AudioButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentButton(ImageStatusBinding DocumentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageButton(ImageStatusBinding ImageButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoButton(ImageStatusBinding VideoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon and title values are constants, so they are set only on full invalidation.
        // Example: a change from the image child leaves flags 0x4, and 0x4 & 0x10 = 0, so the
        // icons are not set again.
        if ((dirtyFlags & 0x10L) != 0) {

                this.audioButton.setIconRes(com.melbeto.file.recovery.R.drawable.pop_up_button_audio);
                this.audioButton.setTitleRes(com.melbeto.file.recovery.R.string.audio);
                this.documentButton.setIconRes(com.melbeto.file.recovery.R.drawable.pop_up_button_document);
                this.documentButton.setTitleRes(com.melbeto.file.recovery.R.string.document);
                this.imageButton.setIconRes(com.melbeto.file.recovery.R.drawable.pop_up_button_image);
                this.imageButton.setTitleRes(com.melbeto.file.recovery.R.string.photo);
                this.videoButton.setIconRes(com.melbeto.file.recovery.R.drawable.pop_up_button_video);
                this.videoButton.setTitleRes(com.melbeto.file.recovery.R.string.video);
        }
        // Every child runs its own pending bindings on each pass, including the icon and title
        // just given to it.
        executeBindingsOn(imageButton);
        executeBindingsOn(videoButton);
        executeBindingsOn(audioButton);
        executeBindingsOn(documentButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioButton
        flag 1 (0x2L): documentButton
        flag 2 (0x4L): imageButton
        flag 3 (0x8L): videoButton
        flag 4 (0x10L): null
    flag mapping end*/
}
