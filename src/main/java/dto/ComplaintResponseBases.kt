package dto

// The domain-side bases the flat complaint DTOs (app.complaint2) extend; callers read the DTOs' own fields.

/** Complaint history: the number's active and closed complaints. */
abstract class GetComplaintHistoryResponseBase

/** The complaint categories a number can lodge under. */
abstract class ComplaintOptionsListResponseBase

/** One complaint category with its subcategories. */
abstract class ComplaintCategoryItemResponseBase
