package app.feedback

/** The feedback question's text as StateCollector sets it: the tree's FeedbackState under its name. */
typealias FeedbackText = feedback.FeedbackState
