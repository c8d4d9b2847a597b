package textfieldlabels

/**
 * The survey comment field's placeholder (be/UiHelpers.kt SurveyQuestionContent, kind 2): the R8 class
 * app.addnumber.StringsContent under this name, whose kind 2 draws "COMMON_SCREEN_lbl_your_comments_here".
 */
typealias CommentPlaceholder = app.addnumber.StringsContent
