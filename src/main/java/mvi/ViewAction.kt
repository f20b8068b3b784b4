package mvi

/** Marker for the one-off actions a BaseViewModel sends. */
interface ViewAction
