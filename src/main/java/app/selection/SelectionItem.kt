package app.selection

/** What RewardClickHandler 1 keeps as the page's selection: the scoreboard answer StatsFlowCollector hands it (onDashboardResult). */
typealias SelectionItem = app.login.scoreboard.ScoreBoardResponse
