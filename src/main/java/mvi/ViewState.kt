package mvi

/** Marker for the state a BaseViewModel exposes. */
interface ViewState
