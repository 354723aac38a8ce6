/*
 * Listener created for one sticker. Touching another sticker moves edit mode to it through the
 * static Text_Act.editingSticker. This sticker's delete handle removes it from the activity's
 * list.
 */
package com.eldarel.sticker.views;

class StickerOperationCallback implements OperationListener {
    final Text_Act activity;
    private final StickerView2 sticker;

    StickerOperationCallback(Text_Act activity, StickerView2 sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    /**
     * The sticker in edit leaves edit mode and st takes its place.
     */
    @Override
    public void onEdit(StickerView2 st) {
        Text_Act.editingSticker.setInEdit(false);
        Text_Act.editingSticker = st;
        Text_Act.editingSticker.setInEdit(true);
    }

    /**
     * Touching the sticker already in edit does nothing here.
     */
    @Override
    public void onTop(StickerView2 st) {
    }

    @Override
    public void onDeleteClick() {
        this.activity.stickers.remove(this.sticker);
    }
}
