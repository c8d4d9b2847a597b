/*
 * Holds optional start and end chart entries together with the provider of chart values.
 */
package chart2

import app.chart.ChartProvider
import chartdata.ChartEntry

class ChartConfig(val startValues: ChartEntry?, val endValues:ChartEntry?, val chartValuesProvider: ChartProvider)
