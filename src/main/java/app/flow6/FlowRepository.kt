package app.flow6

/** OtpViewModel's number repository under the name ViewModelAndSingleDefinitions 25 looks it up by. */
typealias FlowRepository = app.repository.NumberRepository
