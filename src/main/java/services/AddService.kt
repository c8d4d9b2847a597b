package services

/** The value-added-services subscription service, as the VAS listing holds it through Koin (it calls none of it itself). */
class AddService
