package app.di

/** Koin's Scope (what a definition resolves its dependencies from). */
typealias QualifierHolder = org.koin.core.scope.Scope
