package events

/** A pick at a position (SuspendDispatcher kind 18 marks it picked and keeps the position); declared in no file. */
class SelectionEvent(val position: Int)
