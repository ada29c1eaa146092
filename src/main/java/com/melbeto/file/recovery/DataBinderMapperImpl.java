/*
 * Maps Android layout resource ids to data-binding objects for the views inflated from those
 * layouts. A static table turns each layout id into a local index from 1 to 34, and getDataBinder
 * switches on that index. For each index it checks that the view's tag names the expected layout
 * and then constructs the matching binding class with the caller's component and view. Layouts
 * missing from the table give null, so the framework can ask the mappers returned by
 * collectDependencies. The table and the switch must be kept in step: a layout needs both a put in
 * the static block and a case with the same index.
 */
package com.melbeto.file.recovery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentAddPhotoVideoBackupBinding;
import app.databinding.ItemPhotoBackupBindingImpl;
import app.databinding.OnBoardingBindingImpl;
import app.databinding.BackedUpFileBindingImpl;
import app.databinding.ItemBackupBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.BackedUpPhotoVideoBindingImpl;
import app.databinding.ItemSettingBindingImpl;
import app.databinding.PopUpDialogBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.ItemTitleBindingImpl;
import app.databinding.BackupSuccessBindingImpl;
import app.databinding.BackedUpAudioBindingImpl;
import app.databinding.OptionItemBindingImpl;
import app.databinding.DeleteDialogBindingImpl;
import app.databinding.ListBackedUpPhotoVideoBindingImpl;
import app.databinding.SortOptionsBindingImpl;
import app.databinding.DialogDetailBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.TutorialItemBinding;
import app.databinding.ExitDialogBinding;
import app.databinding.SettingBinding;
import app.databinding.OnBoardingContentBinding;
import app.databinding.PermissionGrantBinding;
import app.databinding.ImageStatusBindingImpl;
import app.databinding.RatingDialogBindingImpl;
import app.databinding.ShapedThumbBindingImpl;
import app.databinding.RemoveAdsBindingImpl;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.RestoreSuccessBindingImpl;
import app.databinding.BackupItemBindingImpl;
import app.databinding.TutorialBindingImpl;
import app.databinding.SelectedItemsBindingImpl;
import app.databinding.AddFileBackupBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper, looked up by the data-binding runtime; it holds no
 * instance state, so every instance behaves the same and reads only the static table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout resource id to local index; the initial capacity of 34 equals the number of entries
     * put below, so the array does not need to grow while the class is initialised.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(34);

    static {
        // The static block runs once, when the class is initialised. Each index must be unique and
        // above zero, because getDataBinder treats 0 as "not ours" and each index selects exactly
        // one case.
        layoutIds.put(R.layout.activity_on_boarding, 1);
        layoutIds.put(R.layout.activity_splash, 2);
        layoutIds.put(R.layout.dialog_add_backup_file, 3);
        layoutIds.put(R.layout.dialog_backup_success, 4);
        layoutIds.put(R.layout.dialog_confirm_delete, 5);
        layoutIds.put(R.layout.dialog_detail, 6);
        layoutIds.put(R.layout.dialog_exit_app, 7);
        layoutIds.put(R.layout.dialog_grant_permission, 8);
        layoutIds.put(R.layout.dialog_rate_app, 9);
        layoutIds.put(R.layout.dialog_remove_ads, 10);
        layoutIds.put(R.layout.dialog_restore_success, 11);
        layoutIds.put(R.layout.dialog_tutorial, 12);
        layoutIds.put(R.layout.fragment_add_file_backup, 13);
        layoutIds.put(R.layout.fragment_add_photo_video_backup, 14);
        layoutIds.put(R.layout.fragment_backed_up_file, 15);
        layoutIds.put(R.layout.fragment_backed_up_photo_video, 16);
        layoutIds.put(R.layout.fragment_home, 17);
        layoutIds.put(R.layout.fragment_list_backed_up_audio_document, 18);
        layoutIds.put(R.layout.fragment_list_backed_up_photo_video, 19);
        layoutIds.put(R.layout.fragment_photo_detail, 20);
        layoutIds.put(R.layout.fragment_setting, 21);
        layoutIds.put(R.layout.item_backup, 22);
        layoutIds.put(R.layout.item_backup_selected, 23);
        layoutIds.put(R.layout.item_category, 24);
        layoutIds.put(R.layout.item_file_backup, 25);
        layoutIds.put(R.layout.item_list_photo_selected, 26);
        layoutIds.put(R.layout.item_photo_backup, 27);
        layoutIds.put(R.layout.item_recently_deleted, 28);
        layoutIds.put(R.layout.item_setting, 29);
        layoutIds.put(R.layout.item_title, 30);
        layoutIds.put(R.layout.item_title_detail, 31);
        layoutIds.put(R.layout.item_title_sort, 32);
        layoutIds.put(R.layout.item_tutorial, 33);
        // Highest index; a new layout would take 35 here, plus a case 35 in getDataBinder and a
        // larger capacity above.
        layoutIds.put(R.layout.on_boarding_content, 34);
    }

    /**
     * Names the other mappers the runtime should also consult, so layouts not in this table can
     * still be bound by them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The mapper from the androidx base adapters library is the only dependency listed; it is
        // a new instance on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one inflated root view to its binding by looking up the layout id and then matching
     * on the view's tag. For example, the fragment_home layout id gives index 17; a tag equal to
     * "layout/fragment_home_0" builds a HomeBindingImpl, while any other tag throws
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so an id from another module
        // or library comes back as 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only indexes above zero belong to this table; for anything else the method skips the tag
        // check and falls through to return null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be ours, so views of foreign
            // layouts are never required to carry a tag.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a case, so this
            // throws a RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 34 has a case, and each case either returns a new binding or
            // throws, so for a known layout control never leaves the switch normally.
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match the exact string "layout/<name>_0"; equals is called on
                    // the literal, so a tag of any other type, such as an Integer, fails the check
                    // rather than raising an exception.
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new OnBoardingBindingImpl(component, view);
                    }
                    // Wrong tag for a known layout: the exception message is built from the layout
                    // name and the tag that was actually received, which shows the two side by
                    // side for debugging.
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_on_boarding is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for activity_splash is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/dialog_add_backup_file_0".equals(tag)) {
                        // The class chosen for a case does not always share the layout's name, as
                        // here for dialog_add_backup_file; to find which binding a layout gets,
                        // search by layout name or index, not by class name.
                        return new PopUpDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_add_backup_file is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/dialog_backup_success_0".equals(tag)) {
                        return new BackupSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_backup_success is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/dialog_confirm_delete_0".equals(tag)) {
                        return new DeleteDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_confirm_delete is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/dialog_detail_0".equals(tag)) {
                        // Both the ...Impl classes and the others are built through the same
                        // two-argument constructor taking the component and the view; the
                        // component is passed through unchanged and may be whatever the caller
                        // gave.
                        return new DialogDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_detail is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/dialog_exit_app_0".equals(tag)) {
                        return new ExitDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_exit_app is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/dialog_grant_permission_0".equals(tag)) {
                        return new PermissionGrantBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_grant_permission is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/dialog_rate_app_0".equals(tag)) {
                        return new RatingDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_rate_app is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/dialog_remove_ads_0".equals(tag)) {
                        return new RemoveAdsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_remove_ads is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/dialog_restore_success_0".equals(tag)) {
                        return new RestoreSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_restore_success is invalid. Received: ", tag));
                }
                case  12: {
                    if ("layout/dialog_tutorial_0".equals(tag)) {
                        return new TutorialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for dialog_tutorial is invalid. Received: ", tag));
                }
                case  13: {
                    if ("layout/fragment_add_file_backup_0".equals(tag)) {
                        return new AddFileBackupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_add_file_backup is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/fragment_add_photo_video_backup_0".equals(tag)) {
                        // Index 14 maps fragment_add_photo_video_backup to
                        // FragmentAddPhotoVideoBackupBinding, the only case whose class name is
                        // built from the full layout name.
                        return new FragmentAddPhotoVideoBackupBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_add_photo_video_backup is invalid. Received: ", tag));
                }
                case  15: {
                    if ("layout/fragment_backed_up_file_0".equals(tag)) {
                        return new BackedUpFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_backed_up_file is invalid. Received: ", tag));
                }
                case  16: {
                    if ("layout/fragment_backed_up_photo_video_0".equals(tag)) {
                        return new BackedUpPhotoVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_backed_up_photo_video is invalid. Received: ", tag));
                }
                case  17: {
                    // Worked case from the method comment: index 17 accepts only
                    // "layout/fragment_home_0".
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_home is invalid. Received: ", tag));
                }
                case  18: {
                    if ("layout/fragment_list_backed_up_audio_document_0".equals(tag)) {
                        return new BackedUpAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_list_backed_up_audio_document is invalid. Received: ", tag));
                }
                case  19: {
                    if ("layout/fragment_list_backed_up_photo_video_0".equals(tag)) {
                        return new ListBackedUpPhotoVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_list_backed_up_photo_video is invalid. Received: ", tag));
                }
                case  20: {
                    if ("layout/fragment_photo_detail_0".equals(tag)) {
                        return new PhotoDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_photo_detail is invalid. Received: ", tag));
                }
                case  21: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new SettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for fragment_setting is invalid. Received: ", tag));
                }
                case  22: {
                    if ("layout/item_backup_0".equals(tag)) {
                        // item_backup (index 22) builds an ImageStatusBindingImpl, while the
                        // similarly named ItemBackupBindingImpl is used for item_recently_deleted
                        // at index 28.
                        return new ImageStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_backup is invalid. Received: ", tag));
                }
                case  23: {
                    if ("layout/item_backup_selected_0".equals(tag)) {
                        return new ShapedThumbBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_backup_selected is invalid. Received: ", tag));
                }
                case  24: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new CategoryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_category is invalid. Received: ", tag));
                }
                case  25: {
                    if ("layout/item_file_backup_0".equals(tag)) {
                        return new BackupItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_file_backup is invalid. Received: ", tag));
                }
                case  26: {
                    if ("layout/item_list_photo_selected_0".equals(tag)) {
                        return new SelectedItemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_list_photo_selected is invalid. Received: ", tag));
                }
                case  27: {
                    if ("layout/item_photo_backup_0".equals(tag)) {
                        return new ItemPhotoBackupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_photo_backup is invalid. Received: ", tag));
                }
                case  28: {
                    if ("layout/item_recently_deleted_0".equals(tag)) {
                        // item_recently_deleted (index 28) builds an ItemBackupBindingImpl;
                        // changing either of these two cases means checking the other as well.
                        return new ItemBackupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_recently_deleted is invalid. Received: ", tag));
                }
                case  29: {
                    if ("layout/item_setting_0".equals(tag)) {
                        return new ItemSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_setting is invalid. Received: ", tag));
                }
                case  30: {
                    if ("layout/item_title_0".equals(tag)) {
                        return new ItemTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_title is invalid. Received: ", tag));
                }
                case  31: {
                    if ("layout/item_title_detail_0".equals(tag)) {
                        // item_title_detail (31) and item_title_sort (32) get different classes
                        // from item_title (30), even though all three layouts start with
                        // item_title.
                        return new OptionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_title_detail is invalid. Received: ", tag));
                }
                case  32: {
                    if ("layout/item_title_sort_0".equals(tag)) {
                        return new SortOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_title_sort is invalid. Received: ", tag));
                }
                case  33: {
                    if ("layout/item_tutorial_0".equals(tag)) {
                        return new TutorialItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for item_tutorial is invalid. Received: ", tag));
                }
                case  34: {
                    // Last case, index 34, the highest value put in the static block; a new case
                    // would follow this one.
                    if ("layout/on_boarding_content_0".equals(tag)) {
                        return new OnBoardingContentBinding(component, view);
                    }
                    // The message names on_boarding_content, the same layout that the tag check
                    // expects.
                    throw new IllegalArgumentException(MessageFormatter.concat("The tag for on_boarding_content is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the index is 0 or below, meaning the layout id is not in this table;
        // null lets the runtime try the mappers from collectDependencies.
        return null;
    }

    /**
     * Overload for a layout whose inflation yields several root views; only the first view's tag
     * is ever read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always in
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, with 0 meaning the layout id is not in this
        // table.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout the first view must carry a tag, otherwise a RuntimeException is
            // thrown; the tag's value is not compared with anything.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here and returns null, whether or not the layout id
        // is in the table, so callers of this overload never receive a binding from this mapper.
        return null;
    }
}
