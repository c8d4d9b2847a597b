package app.wheelstate

/** The spin-wheel library's state class (stand-in in stubs/sdk), under the package the wheel's drawing code imports. */
typealias SpinWheelState = work.space.superapp.presentation.activities.user.spin_wheel_compose.state.SpinWheelState
