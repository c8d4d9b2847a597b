package filter

/**
 * The data of the devices' filter sheet (app/devicefilter DeviceFilterScreen, "Choose Suitable Device Screen"), which no
 * file declares: the device questionnaire, its questions with their answers.
 */
typealias DeviceFilterData = shop.dto.DevicesQuestionListResponse
