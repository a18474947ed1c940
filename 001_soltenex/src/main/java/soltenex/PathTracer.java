package soltenex;

public class PathTracer extends PathHelper
{
}
