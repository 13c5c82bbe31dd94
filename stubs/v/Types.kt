// Stand-in for Compose foundation types that the dispatch classes only cast to.
package v

interface e1_2

interface z0_2
