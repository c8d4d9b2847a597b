package work.space.superapp.domain.models.helpandsupport.response

/**
 * The help video rows under the name their callers import (MultiTask kind 7, SupportItems, PromoActionDispatcher); no
 * file declares it: they hand the list to SupportViewModel.submitIssues, which takes VideoDetailItem.
 */
typealias VideoEntityItem = app.helpsupport.videodetail.VideoDetailItem
