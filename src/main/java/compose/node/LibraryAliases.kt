package compose.node

typealias NodeSetters = node.NodeSetters
