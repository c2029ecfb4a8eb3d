package com.eldator.notifications.helpers

class OnRecyclerItemClickListener {
    /** Handed to the notification view holders; nothing calls it yet. */
    interface OnItemClickListener
}
