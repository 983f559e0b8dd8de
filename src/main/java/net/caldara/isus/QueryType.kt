/*
 * Integer codes selecting whether card queries use HTTP or RabbitMQ.
 */
package net.caldara.isus

/**
 * @Description: 刷卡查询类型
 */

object QueryType {
    const val QUERY_HTTP = 1
    const val QUERY_RABBITMQ = 2
}
