package model

/** Step of adding a scheduled payment that the top progress bar shows. */
enum class ScheduleState {
    ADD,
    OTP
}
