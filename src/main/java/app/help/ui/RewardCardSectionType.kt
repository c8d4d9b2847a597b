package app.help.ui

/** Which of the three reward cards a section draws (written from RewardCardContent and RewardTextRows). */
enum class RewardCardSectionType { Top, Middle, Bottom }
